/*
 * Stand-in for the vendor analytics/notification library "iSMAC" (vn.com.cyretro.ismaclibrary),
 * which no package registry serves. Only the members that the app's built sources call are here,
 * and they report nothing anywhere.
 */
package vn.com.cyretro.ismaclibrary;

import android.app.Activity;

public final class ISMAC {
    private ISMAC() {
    }

    /**
     * Reports that a screen of the app was viewed. The stand-in does nothing.
     */
    public static void sendView(Activity activity, UserISMAC user, String screenName, String appId) {
    }
}
