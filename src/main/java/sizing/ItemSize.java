package sizing;

/**
 * The size given to items.
 */
public class ItemSize {
}
