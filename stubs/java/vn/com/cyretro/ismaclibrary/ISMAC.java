/*
 * Stand-in for the vendor analytics/notification library "iSMAC" (vn.com.cyretro.ismaclibrary),
 * which no package registry serves. Only the members that the app's built sources call are here.
 * Screen views are reported nowhere; what the notification screens keep (the unread count, the
 * detail of the notification opened, the app id given to sendView) is kept in the app's own
 * preferences. The vendor's notification server is not here, so its list holds only what reached
 * the app by push (see XMLHelper).
 */
package vn.com.cyretro.ismaclibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import vn.com.cyretro.ismaclibrary.notification.NotificationDetail;

public final class ISMAC {
    private static final String PREFS = "ISMAC";
    /** The application, known from the first call that passes a context. */
    private static Context appContext;

    private ISMAC() {
    }

    private static SharedPreferences prefs(Context context) {
        return remember(context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Context remember(Context context) {
        appContext = context.getApplicationContext();
        return appContext;
    }

    /**
     * Reports that a screen of the app was viewed; the stand-in only remembers the app id.
     */
    public static void sendView(Activity activity, UserISMAC user, String screenName, String appId) {
        prefs(activity).edit().putString("AppID", appId).apply();
    }

    /** The app id last given to sendView. */
    public static String GetAppID(Context context) {
        return prefs(context).getString("AppID", "");
    }

    public static String GetPackageName(Context context) {
        return remember(context).getPackageName();
    }

    /** Number of notifications that came in and were not read yet. */
    public static int GetTotalNotification(Context context) {
        return prefs(context).getInt("TotalNotification", 0);
    }

    public static void SetTotalNotification(Context context, int total) {
        prefs(context).edit().putInt("TotalNotification", total).apply();
    }

    /** Detail text of the notification being opened, handed from the list to the detail screen. */
    public static String GetContentDetail(Context context) {
        return prefs(context).getString("ContentDetail", "");
    }

    public static void SetContentDetail(Context context, String contentDetail) {
        prefs(context).edit().putString("ContentDetail", contentDetail).apply();
    }

    /**
     * Fetches the user's notifications from the vendor's server into the stored list. That server
     * is not part of this stand-in: the stored list keeps what came by push.
     */
    public static void getNotificationFromiSMAC(Context context, UserISMAC user, String lastId, String appId) {
        remember(context);
    }

    /** Shows a notification's detail page over whatever the app shows. */
    public static void getContentDetailAndShowFullScreen(String detailUri) {
        Intent intent = new Intent(appContext, NotificationDetail.class);
        intent.putExtra("DETAILURI", detailUri);
        intent.putExtra("ISFORCEREAD", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }
}
