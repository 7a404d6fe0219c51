/*
 * A plain title and text pair; TextItemAdapter shows "--" for null or empty content.
 */
package app.asset.maintain.item;

public final class TextItem {

    public String title;
    public String content;

    public TextItem(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
