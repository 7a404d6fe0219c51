/*
 * Keeps the audit and location data in static fields for the audit screens and carries them across
 * recreation. onSaveInstanceState writes both as JSON into the bundle, onDestroy clears the static
 * fields, and the next onCreate reads them back when those fields are empty and a saved bundle
 * exists. On a configuration change the order matters: the save runs before the old instance's
 * onDestroy clears the fields, so the new instance finds null fields and restores them from the
 * bundle.
 */
package vn.com.cyretro.c.amisasset.screen;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;

import allocation.process.AuditDTOResponse;
import app.ui.click.FormatUtils;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class AuditActivity extends OtherActivity {
    public static AuditDTOResponse auditData;
    public static AuditDTOResponse locationData;

    @Override
    public void onCreate(Bundle bundle) {
        // Restore the shared data when the activity is recreated
        if (auditData == null && bundle != null) {
            Log.e("okhttp", "onCreate savedInstanceState");
            String auditJson = bundle.getString("KEY_DATA_AUDIT");
            AuditDTOResponse restoredAudit = null;
            // A missing or empty string, or JSON that Gson cannot parse even in lenient mode,
            // leaves the field null.
            if (auditJson != null && auditJson.length() != 0) {
                try {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.setLenient();
                    restoredAudit = gsonBuilder.create().fromJson(auditJson, AuditDTOResponse.class);
                } catch (Exception e) {
                    restoredAudit = null;
                }
            }
            auditData = restoredAudit;
            String locationJson = bundle.getString("KEY_DATA_LOCATION");
            AuditDTOResponse restoredLocation = null;
            if (locationJson != null && locationJson.length() != 0) {
                try {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.setLenient();
                    restoredLocation = gsonBuilder.create().fromJson(locationJson, AuditDTOResponse.class);
                } catch (Exception e) {
                }
            }
            locationData = restoredLocation;
        }
        // Both fields are filled before the superclass onCreate runs, so anything it starts
        // already sees them.
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        // These are cleared even when the activity is only being recreated; the bundle written in
        // onSaveInstanceState is what brings the data back.
        auditData = null;
        locationData = null;
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        Intrinsics.checkParameterIsNotNull(outPersistentState, "outPersistentState");
        Log.e("okhttp", "onSaveInstanceState");
        // Activity's version of this calls onSaveInstanceState(Bundle) below, which writes the data.
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        outState.putString("KEY_DATA_AUDIT", FormatUtils.toJson(auditData));
        outState.putString("KEY_DATA_LOCATION", FormatUtils.toJson(locationData));
        super.onSaveInstanceState(outState);
    }
}
