/*
 * Reacts to incoming push intents and turns a push payload into a visible alert. onHandleIntent
 * works out the message type from the intent action and the "message_type" extra, and logs send
 * errors and server-side deletions. It then completes the wakeful intent, which releases the wake
 * lock that WakefulBroadcastReceiver took before starting this service. sendNotification posts a
 * notification that opens NotificationDetail with the title, detail URI and force-read flag. It
 * then turns the screen on and disables the keyguard.
 */
package vn.com.cyretro.ismaclibrary.notification;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import vn.com.cyretro.ismaclibrary.R;

@SuppressLint("Wakelock")
public class GcmIntentService extends IntentService {
	public static final int NOTIFICATION_ID = 1;
	private NotificationManager mNotificationManager;
	public NotificationCompat.Builder builder;
	public final String TAG = "TAG"; // Tag get Log

	public GcmIntentService() {
		super("GcmIntentService");
	}

	@Override
	public void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging.getInstance(this);
		String messageType = null;

		// The type stays null for any other action, so none of the branches below run. A RECEIVE
		// intent without a "message_type" extra is treated as an ordinary "gcm" message.
		if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
			messageType = intent.getStringExtra("message_type");
			if (messageType == null) {
				messageType = "gcm";
			}

		}

		if (!extras.isEmpty()) { // has effect of unparcelling Bundle
			if ("send_error".equals(messageType)) {
				Log.d(TAG, "Send error: " + extras.toString());
			} else if ("deleted_messages".equals(messageType)) {
				Log.d(TAG, "Deleted messages on server: " + extras.toString());
			} else if ("gcm".equals(messageType)) {
				extras.getString("message");
			}
		}
		// This must run on every path through this method, because it releases the wake lock held
		// for this intent. Without it the device keeps the lock until the receiver's own timeout.
		WakefulBroadcastReceiver.completeWakefulIntent(intent);
	}

	// Put the message into a notification and post it.
	private void sendNotification(NotificationEntity data) {
		mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent notifyIntent = new Intent(this, NotificationDetail.class);
		notifyIntent.putExtra("TITLE", data.getTitle());
		notifyIntent.putExtra("DETAILURI", data.getDetailUri());
		notifyIntent.putExtra("ISFORCEREAD", data.isForceRead);
		// CLEAR_TOP with SINGLE_TOP reuses a NotificationDetail already on top of the task instead
		// of stacking a second copy.
		notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Request code 0 with FLAG_UPDATE_CURRENT means every posted notification shares one
		// PendingIntent, and only its extras are replaced by the latest data.
		PendingIntent intent = PendingIntent.getActivity(this, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// No channel id is given. On platforms that require notification channels, the
		// notification is therefore built without one.
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, (String) null);
		notificationBuilder.setSmallIcon(R.drawable.ic_gcm);
		notificationBuilder.setContentTitle(data.getTitle());
		NotificationCompat.BigTextStyle big = new NotificationCompat.BigTextStyle();
		// The expanded style shows the title again rather than the sub content, which only appears
		// as the collapsed text.
		big.bigText(data.getTitle());
		notificationBuilder.setStyle(big);
		notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		notificationBuilder.setContentText(data.getSubContent());
		notificationBuilder.setContentIntent(intent);
		notificationBuilder.setAutoCancel(true);
		// The id is fixed at 1, so each new notification replaces the previous one instead of
		// adding another entry.
		mNotificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
		PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
		// ACQUIRE_CAUSES_WAKEUP makes the lock turn the screen on at acquire time, rather than
		// only keeping an already lit screen on.
		PowerManager.WakeLock screenLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, TAG);
		screenLock.acquire();

		KeyguardManager keyguardManager = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
		android.app.KeyguardManager.KeyguardLock lock = keyguardManager.newKeyguardLock(TAG);
		// Disabling the keyguard lets the user see the notification's target without unlocking
		// first.
		lock.disableKeyguard();

	}
}
