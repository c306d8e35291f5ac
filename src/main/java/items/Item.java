package items;

/**
 * One entry of an items list.
 */
public class Item {
}
