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

import r0.h.b.l;
import r0.h.b.m;

import s0.j.a.b.i.a;

import vn.com.cyretro.ismaclibrary.R;

@SuppressLint("Wakelock")
public class GcmIntentService extends IntentService {
	public static final int NOTIFICATION_ID = 1;
	private NotificationManager mNotificationManager;
	public m builder;
	public final String TAG = "TAG"; // Tag get Log

	public GcmIntentService() {
		super("GcmIntentService");
	}

	@Override
	public void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		a.a(this);
		String messageType = null;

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
		r0.m.a.a.completeWakefulIntent(intent);
	}

	// Put the message into a notification and post it.
	private void sendNotification(NotificationEntity data) {
		mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent notifyIntent = new Intent(this, NotificationDetail.class);
		notifyIntent.putExtra("TITLE", data.getTitle());
		notifyIntent.putExtra("DETAILURI", data.getDetailUri());
		notifyIntent.putExtra("ISFORCEREAD", data.isForceRead);
		notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent intent = PendingIntent.getActivity(this, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		m notificationBuilder = new m(this, null);
		notificationBuilder.r.icon = R.drawable.ic_gcm;
		notificationBuilder.e(data.getTitle());
		l big = new l();
		big.b(data.getTitle());
		notificationBuilder.h(big);
		notificationBuilder.g(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		notificationBuilder.d(data.getSubContent());
		notificationBuilder.f = intent;
		notificationBuilder.c(true);
		mNotificationManager.notify(NOTIFICATION_ID, notificationBuilder.a());
		PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
		PowerManager.WakeLock screenLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, TAG);
		screenLock.acquire();

		KeyguardManager keyguardManager = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
		android.app.KeyguardManager.KeyguardLock lock = keyguardManager.newKeyguardLock(TAG);
		lock.disableKeyguard();

	}
}
