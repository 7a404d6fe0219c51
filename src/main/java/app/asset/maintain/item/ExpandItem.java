/*
 * Row item that wraps one SectionTitleItem for an expand row.
 */
package app.asset.maintain.item;

public final class ExpandItem {
  public final SectionTitleItem maintainTitle;

  public ExpandItem(SectionTitleItem itemMaintainTitle) {
    this.maintainTitle = itemMaintainTitle;
  }
}
