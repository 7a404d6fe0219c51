package app.asset.maintain.item;

public final class QuantityItem {
  public int count;

  public boolean expanded;

  /** When bit 2 of {@code mask} is set, {@code expanded} falls back to false. */
  public QuantityItem(int count, boolean expanded, int mask) {
    this.count = count;
    // Example: mask 3 contains the 2 bit, so expanded becomes false.
    this.expanded = (mask & 2) != 0 ? false : expanded;
  }
}
