/*
 * Overview part of the backend stand-in's AMS API: the asset quantities by status of the working unit
 * (Dashboard/GetSummaryAssetQuantityByStatus), the counts of pending allocation requests
 * (RequestAllocation/TotalEmployeeOrganizationUnitRequestAllocation) and the audits of the user
 * (audit/GetListAuditByUser, also the audit tab's list).
 *
 * The working unit is the one the app sends: the MISACodeID (tree path) of its "context" header (the
 * user context JSON the app keeps: a managing unit, which the user can switch), else the session's
 * unit. A unit's assets are those it manages, it or a unit below it (the asset's managementUnit),
 * with all their rows wherever they stand. The dashboard is refused (Success false) to a user without
 * the asset permission in the tenant.
 */
package vn.com.cyretro.c.amisasset.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class OverviewApi {
    private final Backend b;

    private OverviewApi(Backend b) { this.b = b; }

    static void register(Backend b) {
        OverviewApi o = new OverviewApi(b);
        b.route("POST", "Dashboard/GetSummaryAssetQuantityByStatus", (ex, s, body, q) -> b.send(ex, 200, s.membership().hasPermission
                ? b.ok(o.summary(s, o.unitPath(ex, s))) : noPermission()));
        b.route("GET", "RequestAllocation/TotalEmployeeOrganizationUnitRequestAllocation", (ex, s, body, q) -> b.send(ex, 200, b.ok(o.requestCounts(s, o.unitPath(ex, s)))));
        b.route("POST", "audit/GetListAuditByUser", (ex, s, body, q) -> b.send(ex, 200, b.ok(o.audits(s, body))));
    }

    /** MISACodeID of the working unit: from the "context" header, else the session's unit. */
    String unitPath(HttpExchange ex, Backend.Session s) {
        String context = ex.getRequestHeaders().getFirst("context");
        if (context != null && context.trim().startsWith("{")) {
            String path = Backend.str(JsonParser.parseString(context).getAsJsonObject(), "MISACodeID");
            if (path != null && !path.isEmpty()) return path;
        }
        return b.path(b.unit(s.membership().unit));
    }

    /** DashboardResponse rows: per AssetStatusID, the quantity of the unit's assets' rows and their cost (ToTalOrgAmount). */
    private List<Object> summary(Backend.Session s, String unitPath) {
        Map<Integer, long[]> byStatus = new TreeMap<>();
        for (Backend.Asset a : b.seed().assets) {
            if (a.tenant != s.membership().tenant || !b.inUnit(a.managementUnit, unitPath)) continue;
            for (Backend.Row r : a.rows) {
                long[] sum = byStatus.computeIfAbsent(r.status, k -> new long[2]);
                sum[0] += r.quantity;
                sum[1] += a.price * r.quantity;
            }
        }
        List<Object> rows = new ArrayList<>();
        byStatus.forEach((status, sum) -> rows.add(Backend.map("AssetStatusID", status, "Quantity", sum[0], "ToTalOrgAmount", sum[1])));
        return rows;
    }

    private static Map<String, Object> noPermission() {
        return Backend.map("Success", false, "Errors", List.of("No permission"), "ErrorCode", "NoPermission",
                "Message", "You have no permission to view the dashboard.", "ValidateInfo", List.of(), "ErrorInfo", List.of());
    }

    /** CountRequestAllocationResponse: pending requests of employees (type 0) and of units (type 1) in the unit and below. */
    private Map<String, Object> requestCounts(Backend.Session s, String unitPath) {
        int employees = 0, units = 0;
        for (Backend.Request r : b.seed().requests) {
            if (r.tenant != s.membership().tenant || r.status != 0 || !b.inUnit(r.unit, unitPath)) continue;
            if (r.type == 0) employees++; else units++;
        }
        return Backend.map("TotalEmployeeRequestAllocation", employees, "TotalOrganizationUnitRequestAllocation", units);
    }

    /**
     * BaseListResponse of AuditDTOResponse: the tenant's audits that the condition's UserID (else the
     * session's user) is a member of, latest end date first, paged by skip/take.
     */
    private Map<String, Object> audits(Backend.Session s, JsonObject body) {
        Integer userId = Backend.integer(Backend.json(body, "condition"), "UserID");
        int user = userId != null ? userId : s.membership().userId;
        List<Backend.Audit> audits = new ArrayList<>();
        for (Backend.Audit a : b.seed().audits) if (a.tenant == s.membership().tenant && a.members.contains(user)) audits.add(a);
        audits.sort((x, y) -> y.toDate.compareTo(x.toDate));
        List<Object> rows = new ArrayList<>();
        for (Backend.Audit a : audits) rows.add(audit(a, user));
        return b.page(rows, body);
    }

    /**
     * One audit: its unit, the names of its top audited locations, the booked quantity at its locations
     * (Quantity) and what was counted there so far (QuantityReal, see AuditApi).
     */
    private Map<String, Object> audit(Backend.Audit a, int user) {
        Backend.Unit unit = b.unit(a.unit);
        List<String> places = new ArrayList<>();
        int book = 0, real = 0;
        for (Backend.AuditLocation al : a.locations) {
            Backend.Location l = b.location(al.location);
            if (l.parent == null || a.locations.stream().noneMatch(x -> x.location == l.parent)) places.add(l.name);
            for (Backend.Asset asset : b.seed().assets) {
                if (asset.tenant != a.tenant) continue;
                for (Backend.Row r : asset.rows) if (r.location != null && r.location == al.location) book += r.quantity;
            }
            for (AuditApi.Counted c : al.counted) real += c.quantity();
            for (AuditApi.External e : al.external) real += e.quantity;
        }
        return Backend.map("AuditID", a.id, "Description", a.description, "Type", a.type, "Period", a.period, "Year", a.year,
                "ToDate", a.toDate, "Status", a.status, "MISACodeID", b.path(unit), "OrganizationUnitCode", unit.code,
                "OrganizationUnitName", unit.name, "LocationName", String.join(", ", places), "Quantity", book, "QuantityReal", real,
                "Progress", book == 0 ? 0 : real * 100 / book, "UserID", user, "IsMember", 1, "IsLeader", a.members.get(0) == user ? 1 : 0);
    }
}
