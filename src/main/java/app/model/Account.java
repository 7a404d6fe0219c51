package app.model;

import app.model.item.BaseItem;

/**
 * An account shared by a sibling app: read from the "LoginAccount" column of its SharedProvider
 * (Base64 of this object's JSON) and listed in AccountSelectDialog.
 */
public final class Account extends BaseItem {
    public String name;
    public String userName;
    public String password;
    public String domain;
    /**
     * Marks the row picked in AccountSelectDialog; it is not part of the shared JSON.
     */
    public transient boolean selected;
}
