/*
 * Stand-in for Google Cloud Messaging's client (com.google.android.gms.gcm, play-services-gcm),
 * which no package registry serves. Only getInstance, the one member the vendor library's
 * GcmIntentService calls (it reads the message type from the intent itself).
 */
package com.google.android.gms.gcm;

import android.content.Context;

public class GoogleCloudMessaging {
    private static GoogleCloudMessaging instance;
    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) instance = new GoogleCloudMessaging(context.getApplicationContext());
        return instance;
    }
}
