package player.model;

/**A tuple of a name and the corresponding index. */
public final class NameIndexPair {
  /**
   * Both fields are final and set only by the constructor.
   */
  public final String name;
  public final int index;

  public NameIndexPair(String name, int index) {
    this.name = name;
    this.index = index;
  }
}
