/*
 * Notification part of the backend stand-in, on the Auth API's host: the signed-in user's
 * notifications by date (APIS/NotificationAPI/api/notification/getbydate, read by the app's
 * notification list), and one notification's detail (APIS/NotificationAPI/api/notification/detail?id=,
 * the page a push message links to: with jsontype=true the JSON the vendor library's detail screen
 * reads). Notifications come from the seed ("notifications"), each for one user of one tenant.
 */
package vn.com.cyretro.c.amisasset.backend;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class NotificationApi {
    private final Backend b;

    private NotificationApi(Backend b) { this.b = b; }

    /** Seed "notifications": time is when it was sent, ISO date-time with its offset. */
    static final class Notification { int id, tenant, userId; String appCode, time, senderName, message, body; }

    static void register(Backend b) {
        NotificationApi n = new NotificationApi(b);
        b.authRoute("POST", "APIS/NotificationAPI/api/notification/getbydate", (ex, s, body, q) -> {
            if (s == null) b.send(ex, 401, null);
            else b.send(ex, 200, b.map("Success", true, "Code", 200, "SubCode", 0, "Data", b.map("Data", n.byDate(s, body))));
        });
        b.authRoute("GET", "APIS/NotificationAPI/api/notification/detail", (ex, s, body, q) -> {
            Notification found = n.find(q.get("id"));
            if (found == null) b.send(ex, 404, null);
            else b.send(ex, 200, n.detail(found));
        });
    }

    /** The user's notifications of the app (AppCode) sent before MaxDate, newest first, at most Limit of them. */
    private List<Map<String, Object>> byDate(Backend.Session s, JsonObject body) {
        String app = Backend.str(body, "AppCode");
        Integer limit = Backend.integer(body, "Limit");
        Instant max = parse(Backend.str(body, "MaxDate"));
        List<Notification> found = new ArrayList<>();
        for (Notification x : b.seed().notifications) {
            if (x.tenant == s.membership().tenant && x.userId == s.membership().userId && (app == null || app.equalsIgnoreCase(x.appCode))
                    && (max == null || parse(x.time).isBefore(max))) found.add(x);
        }
        found.sort(Comparator.comparing((Notification x) -> parse(x.time)).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Notification x : found.subList(0, Math.min(found.size(), limit == null ? found.size() : limit))) {
            rows.add(b.map("id", String.valueOf(x.id), "notificationId", String.valueOf(x.id), "time", x.time, "message", x.message, "body", x.body,
                    "senderName", x.senderName, "appCode", x.appCode, "userId", String.valueOf(x.userId), "tenantId", String.valueOf(x.tenant)));
        }
        return rows;
    }

    private Notification find(String id) {
        for (Notification x : b.seed().notifications) if (String.valueOf(x.id).equals(id)) return x;
        return null;
    }

    /** The detail the vendor library's screen reads: NotificationID, Title, SubContent, ContentDetail (HTML), PushDate. */
    private Map<String, Object> detail(Notification x) {
        String html = "<p>" + x.body.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</p>";
        return b.map("NotificationID", x.id, "Title", x.message, "SubContent", x.body, "ContentDetail", html, "PushDate", x.time);
    }

    /** A date-time as the app sends it (offset as +0700 or +07:00, or none: UTC). */
    private static Instant parse(String text) {
        if (text == null || text.isBlank()) return null;
        try {
            return OffsetDateTime.parse(text.replaceFirst("([+-]\\d\\d)(\\d\\d)$", "$1:$2")).toInstant();
        } catch (DateTimeParseException e) {
            return LocalDateTime.parse(text).toInstant(ZoneOffset.UTC);
        }
    }
}
