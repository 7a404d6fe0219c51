/*
 * One label and value pair; the adapters show "--" when content is null or empty.
 */
package app.asset.maintain.item;

public final class InfoItem {

    public String title;
    public CharSequence content;

    public InfoItem(String title, CharSequence content) {
        this.title = title;
        this.content = content;
    }
}
