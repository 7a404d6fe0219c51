/*
 * Row model for the company switcher, holding the tenant name to show, which may be null.
 */
package app.more.item;

public final class CompanyItem {
    public final String name;

    public CompanyItem() {
        this.name = null;
    }

    public CompanyItem(String name) {
        this.name = name;
    }
}
