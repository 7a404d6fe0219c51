/*
 * Wraps the notification list read from the JSON key Data; no equals or hashCode is defined here.
 */
package api.response.auth;

import allocation.process.NotificationResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class DataListResponse {

    @SerializedName("Data")
    public ArrayList<NotificationResponse> data = null;
}
