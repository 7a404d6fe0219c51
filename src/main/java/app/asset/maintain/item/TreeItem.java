package app.asset.maintain.item;

/**
 * Title row of the asset detail list: the asset name with its code below, and a "detail" / "view
 * less" link. expanded tells whether the asset info rows are shown right below it.
 */
public final class TreeItem {

    public String title;
    public String content;
    public boolean expanded;

    public TreeItem(String title, String content, boolean expanded) {
        this.title = title;
        this.content = content;
        this.expanded = expanded;
    }
}
