/*
 * Row model for the user card, wrapping stored user info that may be null.
 */
package app.more.item;

import api.response.auth.UserInfo;

public final class UserItem {
    public final UserInfo info;

    public UserItem(UserInfo info) {
        this.info = info;
    }
}
