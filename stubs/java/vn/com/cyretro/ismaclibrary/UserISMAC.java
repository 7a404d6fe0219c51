/*
 * Stand-in for the user descriptor of the vendor analytics/notification library "iSMAC"
 * (vn.com.cyretro.ismaclibrary), which no package registry serves. The app builds it as
 * new UserISMAC(0, 1, "vi-VN") and hands it to ISMAC.sendView.
 */
package vn.com.cyretro.ismaclibrary;

public final class UserISMAC {
    public final int userId;
    public final int userType;
    public final String locale;

    public UserISMAC(int userId, int userType, String locale) {
        this.userId = userId;
        this.userType = userType;
        this.locale = locale;
    }
}
