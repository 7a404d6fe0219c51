/*
 * Stand-in for the helpers of the vendor library "iSMAC" (vn.com.cyretro.ismaclibrary), which no
 * package registry serves: network check, ISO dates, and the local broadcast that tells the unread
 * count changed. Only the members the app's sources call.
 */
package vn.com.cyretro.ismaclibrary;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class MISAISMACCommon {
    private MISAISMACCommon() {
    }

    public static boolean checkNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** An ISO 8601 date-time, with or without milliseconds and zone; the epoch when unreadable. */
    public static Date convertISOStringToDate(String value) {
        if (!isNullOrEmpty(value)) {
            String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss"};
            for (String pattern : patterns) {
                try {
                    return new SimpleDateFormat(pattern, Locale.US).parse(value);
                } catch (ParseException ignored) {
                }
            }
        }
        return new Date(0);
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    /** Tells the count views (MISACountNotificationView) that the unread count changed. */
    public static void raiseLocalBroadcast_CountNotifycation(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("CountNotifycationChanged"));
    }
}
