/*
 * Turns Firebase data messages into either a full-screen detail view or a system notification.
 * onMessageReceived converts the data map to JSON, reads four keys, and opens the detail directly
 * only when the app's process is in the foreground and the message is force-read. Otherwise
 * showNotification builds the notification, wakes the screen and disables the keyguard. The
 * keyguard lock is kept in a field so that onDestroy can re-enable it.
 */
package vn.com.cyretro.c.amisasset.push;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.notification.NotificationDetail;
import vn.com.cyretro.ismaclibrary.notification.NotificationEntity;

public class FcmListenerService extends FirebaseMessagingService {
    /**
     * Created on the first notification and reused after that; it stays null until then, which
     * onDestroy checks before re-enabling.
     */
    private KeyguardManager.KeyguardLock keyguardLock;

    @Override
    public void onNewToken(String str) {
    }

    @Override
    public void onDestroy() {
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
        }
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // Messages with an empty data map do nothing here.
            if (remoteMessage.getData().size() > 0) {
                String json = new Gson().toJson(remoteMessage.getData());
                if (json != null) {
                    NotificationEntity notificationEntity = new NotificationEntity();
                    boolean isForeground = false;
                    boolean parsed = false;
                    try {
                        // getString throws when a key is missing, so a message lacking any of
                        // Title, SubContent, DetailUri or IsForceRead leaves parsed false and is
                        // dropped with no notification and no counter change.
                        JSONObject jSONObject = new JSONObject(json);
                        notificationEntity.setTitle(jSONObject.getString("Title"));
                        notificationEntity.setSubContent(jSONObject.getString("SubContent"));
                        notificationEntity.setDetailUri(jSONObject.getString("DetailUri"));
                        // parseBoolean yields true only for the text true in any letter case;
                        // values such as 1 or yes read as false.
                        notificationEntity.setForceRead(Boolean.parseBoolean(jSONObject.getString("IsForceRead")));
                        parsed = true;
                    } catch (Exception unused) {
                    }
                    if (parsed) {
                        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = null;
                        if (activityManager != null) {
                            runningAppProcesses = activityManager.getRunningAppProcesses();
                        }
                        String packageName = ISMAC.GetPackageName(this);
                        // A null process list, as when no ActivityManager is returned, leaves
                        // isForeground false, which routes the message to a notification.
                        if (runningAppProcesses != null) {
                            for (int index = 0; index < runningAppProcesses.size(); index++) {
                                // 100 is the foreground importance level
                                if (runningAppProcesses.get(index).importance == 100 && runningAppProcesses.get(index).processName.equalsIgnoreCase(packageName)) {
                                    isForeground = true;
                                    break;
                                }
                            }
                        }
                        // Forced messages open directly only while the app is in the foreground
                        if (isForeground && notificationEntity.isForceRead()) {
                            ISMAC.getContentDetailAndShowFullScreen(notificationEntity.getDetailUri());
                        } else {
                            showNotification(notificationEntity);
                            // The stored total grows only for messages shown as notifications, not
                            // for those opened directly.
                            ISMAC.SetTotalNotification(this, ISMAC.GetTotalNotification(this) + 1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a null RemoteMessage, is printed and the message is lost.
            e.printStackTrace();
        }
    }

    public final void showNotification(NotificationEntity notificationEntity) {
        try {
            NotificationCompat.Builder builder;
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Tapping the notification opens NotificationDetail with the title, detail URI and
            // force-read flag as extras.
            Intent intent = new Intent(this, NotificationDetail.class);
            intent.putExtra("TITLE", notificationEntity.getTitle());
            intent.putExtra("DETAILURI", notificationEntity.getDetailUri());
            intent.putExtra("ISFORCEREAD", notificationEntity.isForceRead());
            intent.setFlags(603979776);
            PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 134217728);
            NotificationManager notificationManager2 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // From API 26 a notification needs a channel, so the channel is created before the
            // builder uses its id; older versions get a builder with no channel.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel notificationChannel = new NotificationChannel("Channel_SME", "SME Mobile", 4);
                if (notificationManager2 != null) {
                    notificationManager2.createNotificationChannel(notificationChannel);
                }
                builder = new NotificationCompat.Builder(this, "Channel_SME");
            } else {
                builder = new NotificationCompat.Builder(this, (String) null);
            }
            builder.setSmallIcon(R.drawable.ic_push_notification);
            builder.setColor(getResources().getColor(R.color.colorPrimary));
            builder.setPriority(2);
            builder.setVisibility(1);
            builder.setContentTitle(notificationEntity.getTitle());
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.setBigContentTitle(notificationEntity.getTitle());
            builder.setStyle(bigTextStyle);
            builder.setSound(RingtoneManager.getDefaultUri(2));
            builder.setContentText(notificationEntity.getSubContent());
            builder.setContentIntent(activity);
            builder.setAutoCancel(true);
            if (notificationManager != null) {
                // A fixed id of 1 means each new notification replaces the previous one instead of
                // stacking.
                notificationManager.notify(1, builder.build());
            }
            PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                // The wake lock times out after 600000 ms, which is ten minutes, and only that
                // timeout releases it because no handle is kept.
                powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG").acquire(600000L);
            }
            if (keyguardLock == null) {
                keyguardLock = ((KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("TAG");
            }
            // The keyguard stays disabled until onDestroy re-enables it; each later notification
            // disables the same lock again.
            keyguardLock.disableKeyguard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
