/*
 * Audit results part of the backend stand-in's AMS API: what was counted at an audit location (the
 * counted and external lists AuditApi keeps on each Backend.AuditLocation) set against what the books
 * hold there (the seed's asset rows at that location). Per asset: booked against counted quantity, condition, holder and place; assets counted
 * here but booked elsewhere; new assets recorded here; booked assets not counted yet. CompleteAudit
 * marks the location audited (status 2) in the seed's audit.
 */
package vn.com.cyretro.c.amisasset.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

final class AuditResultApi {
    private final Backend b;

    private AuditResultApi(Backend b) { this.b = b; }

    static void register(Backend b) {
        AuditResultApi a = new AuditResultApi(b);
        b.route("GET", "audit/StatisticalAudit", (ex, s, body, q) -> b.send(ex, 200, b.ok(List.of(a.statistics(a.results(s, q.get("AuditID"), q.get("LocationID")))))));
        b.route("GET", "audit/GetInfoCompletedAudit", (ex, s, body, q) -> b.send(ex, 200, b.ok(a.summary(s, q.get("AuditID"), q.get("LocationID")))));
        b.route("POST", "audit/GetListAssetAuditByAuditIDAndLocationID", (ex, s, body, q) -> b.send(ex, 200, b.ok(a.list(s, body))));
        b.route("GET", "audit/GetInfoAssetAudit", (ex, s, body, q) -> b.send(ex, 200, b.ok(a.assetInfo(s, q.get("auditID"), q.get("locationID"), q.get("assetCode")))));
        b.route("GET", "auditExternalAsset/GetAuditExternalAsset", (ex, s, body, q) -> b.send(ex, 200, b.ok(a.external(s, q.get("AssetID")))));
        b.route("GET", "audit/GetAssetNotAudit", (ex, s, body, q) -> b.send(ex, 200, b.ok(a.notAudited(a.results(s, q.get("AuditID"), q.get("LocationID"))))));
        b.route("POST", "audit/CompleteAudit", (ex, s, body, q) -> b.send(ex, 200, a.complete(s, body)));
    }

    // ---- conditions, by AuditApi.Condition ordinal: normal, not in use, repair, sold ----
    static final int NORMAL = 0, NOT_USE = 1, REPAIR = 2, SOLD = 3;

    /** The AssetStatus code that stands for a condition (in use, not in use, broken, sale requested). */
    static int statusOf(int condition) { return new int[]{1, 99, 3, 9}[condition]; }

    /** One asset's result at the location: its booked side there (or where it is booked) against what was counted. */
    final class Result {
        Backend.Asset asset;            // null for a new asset (ext)
        AuditApi.Counted count;         // null while not counted
        AuditApi.External ext;
        final int[] book = new int[4], real = new int[4];
        Integer bookLocation, bookEmployee, bookUnit;
        boolean bookedHere;

        int bookQty() { return Arrays.stream(book).sum(); }
        int realQty() { return Arrays.stream(real).sum(); }
        boolean audited() { return count != null || ext != null; }
        boolean external() { return ext != null; }
        boolean quantityDiff() { return count != null && bookQty() != realQty(); }
        boolean statusDiff() { return count != null && dominant(book) != dominant(real); }
        boolean useDiff() { return count != null && !(Objects.equals(bookEmployee, count.employee) && Objects.equals(bookUnit, count.usingUnit)); }
        boolean locationDiff() { return count != null && !bookedHere; }
        Integer bookHolder() { return bookEmployee != null ? bookEmployee : bookUnit; }
        Integer realHolder() { return count.employee != null ? count.employee : count.usingUnit; }
        String code() { return ext != null ? ext.code : asset.code; }
    }

    /** The condition holding most of the quantity (the first on a tie), -1 for none. */
    static int dominant(int[] counts) {
        int best = -1;
        for (int c = 0; c < 4; c++) if (counts[c] > 0 && (best < 0 || counts[c] > counts[best])) best = c;
        return best;
    }

    /** The results at an audit's location: every asset booked there, every one counted there, every new one recorded there. */
    List<Result> results(Backend.Session s, String auditId, String locationId) {
        Backend.Audit audit = audit(s, auditId);
        Integer location = parse(locationId);
        Backend.AuditLocation al = audit == null || location == null ? null : audit.locations.stream().filter(x -> x.location == location).findFirst().orElse(null);
        List<Result> out = new ArrayList<>();
        if (al == null) return out;
        Map<Integer, Result> byAsset = new LinkedHashMap<>();
        for (Backend.Asset a : b.seed().assets) {
            if (a.tenant != audit.tenant) continue;
            for (Backend.Row r : a.rows) {
                if (!Objects.equals(r.location, location) || r.quantity <= 0) continue;
                Result x = byAsset.computeIfAbsent(a.id, k -> { Result n = new Result(); n.asset = a; n.bookedHere = true; return n; });
                book(x, r);
            }
        }
        for (AuditApi.Counted c : al.counted) {
            Result x = byAsset.get(c.asset);
            if (x == null) {
                // counted here, booked elsewhere: its booked side is where its rows stand
                Backend.Asset a = b.seed().assets.stream().filter(y -> y.id == c.asset).findFirst().orElse(null);
                if (a == null) continue;
                x = new Result();
                x.asset = a;
                for (Backend.Row r : a.rows) if (r.quantity > 0) book(x, r);
                byAsset.put(a.id, x);
            }
            x.count = c;
            x.real[NORMAL] = c.normal;
            x.real[NOT_USE] = c.notUse;
            x.real[REPAIR] = c.repair;
            x.real[SOLD] = c.sold;
        }
        out.addAll(byAsset.values());
        for (AuditApi.External e : al.external) {
            Result x = new Result();
            x.ext = e;
            x.real[e.condition == null ? NORMAL : e.condition.ordinal()] = e.quantity;
            out.add(x);
        }
        out.sort(Comparator.comparing(Result::external).thenComparing(x -> String.valueOf(x.code())));
        return out;
    }

    /** Adds a book row; the place and user booked are those of the first row, as counting starts from them (AuditApi). */
    private static void book(Result x, Backend.Row r) {
        if (x.bookQty() == 0) {
            x.bookLocation = r.location;
            x.bookEmployee = r.employee;
            x.bookUnit = r.employee == null ? r.usingUnit : null;
        }
        x.book[AuditApi.condition(r.status).ordinal()] += r.quantity;
    }

    // ---- answers ----
    /** AuditStaticalResponse: how many audited assets differ in each way, and how many new ones were recorded. */
    Map<String, Object> statistics(List<Result> results) {
        return Backend.map("QuantityDiff", results.stream().filter(Result::quantityDiff).count(),
                "UseInforDiff", results.stream().filter(Result::useDiff).count(),
                "LocationDiff", results.stream().filter(Result::locationDiff).count(),
                "StatusDiff", results.stream().filter(Result::statusDiff).count(),
                "ExternalQuantity", results.stream().filter(Result::external).count());
    }

    /** [AuditDTOResponse] of the location: booked quantity, counted quantity and the number of booked assets not counted yet. */
    List<Object> summary(Backend.Session s, String auditId, String locationId) {
        Backend.Audit audit = audit(s, auditId);
        Integer location = parse(locationId);
        if (audit == null || location == null) return List.of();
        List<Result> results = results(s, auditId, locationId);
        Backend.Location l = b.location(location);
        Backend.AuditLocation al = audit.locations.stream().filter(x -> x.location == l.id).findFirst().orElse(null);
        return List.of(Backend.map("AuditID", audit.id, "Description", audit.description, "LocationID", l.id, "LocationCode", l.code,
                "LocationName", l.name, "StatusAudit", al == null ? null : al.status,
                "Quantity", results.stream().filter(x -> x.bookedHere).mapToInt(Result::bookQty).sum(),
                "QuantityReal", results.stream().mapToInt(Result::realQty).sum(),
                "NotAudit", results.stream().filter(x -> !x.audited()).count()));
    }

    /** Paged rows of the location's results that pass the filter (AfterAuditFilterModel JSON); condition {"AuditID","LocationID"}. */
    Map<String, Object> list(Backend.Session s, JsonObject body) {
        JsonObject c = Backend.json(body, "condition"), f = Backend.json(body, "filter");
        String key = Backend.str(f, "KeySearch");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Result x : results(s, Backend.str(c, "AuditID"), Backend.str(c, "LocationID"))) {
            String code = x.code(), name = x.external() ? x.ext.name : x.asset.name;
            Integer type = x.external() ? x.ext.assetType : Integer.valueOf(x.asset.type);
            if (key != null && !key.isBlank() && !(contains(code, key) || contains(name, key))) continue;
            if (!in(f, "StatusQuantity", x.external() ? 2 : x.quantityDiff() ? 1 : 0)
                    || !in(f, "StatusUseInfo", x.useDiff() ? 1 : 0)
                    || !in(f, "StatusLocation", x.locationDiff() ? 1 : 0)
                    || !in(f, "StatusDiff", x.statusDiff() ? 1 : 0)
                    || !in(f, "StatusType", type)
                    || !in(f, "StatusAudit", x.audited() ? 1 : 0)) continue;
            rows.add(row(x));
        }
        return b.page(rows, body);
    }

    /** Asset keys of a result row of the list. */
    private Map<String, Object> row(Result x) {
        Map<String, Object> m = x.external()
                ? Backend.map("AssetID", externalId(x.ext), "AssetCode", x.ext.code, "AssetName", x.ext.name, "StockType", 2, "IsExternal", true, "Quantity", 0,
                        "AssetType", x.ext.assetType == null ? null : b.assetType(x.ext.assetType).name)
                : Backend.map("AssetID", String.valueOf(x.asset.id), "AssetCode", x.asset.code, "AssetName", x.asset.name, "StockType", 1, "IsExternal", false,
                        "AssetType", b.assetType(x.asset.type).name, "Quantity", x.bookQty());
        m.putAll(Backend.map("QuantityAudit", x.realQty(), "QuantityUse", x.real[NORMAL], "QuantityNotUse", x.real[NOT_USE],
                "QuantityBroken", x.real[REPAIR], "QuantitySold", x.real[SOLD]));
        return m;
    }

    /** DetailAuditResponse {Asset, DetailsAudit:[booked against counted]} of one asset at the location. */
    Object assetInfo(Backend.Session s, String auditId, String locationId, String assetCode) {
        Result x = results(s, auditId, locationId).stream().filter(r -> !r.external() && r.asset.code.equalsIgnoreCase(String.valueOf(assetCode))).findFirst().orElse(null);
        if (x == null) return null;
        Backend.Asset a = x.asset;
        Integer location = parse(locationId);
        Map<String, Object> d = Backend.map("AssetID", String.valueOf(a.id), "AssetCode", a.code, "AssetName", a.name,
                "QuantityExpected", x.bookQty(), "QuantityActual", x.realQty(), "QuantityInBook", x.bookQty(), "QuantityInReal", x.realQty(),
                "NormalExpected", x.book[NORMAL], "NormalActual", x.real[NORMAL], "NotUseExpected", x.book[NOT_USE], "NotUseActual", x.real[NOT_USE],
                "RepairExpected", x.book[REPAIR], "RepairActual", x.real[REPAIR], "SoldExpected", x.book[SOLD], "SoldActual", x.real[SOLD],
                "StatusInBook", dominant(x.book) < 0 ? null : statusOf(dominant(x.book)),
                "LocationInBook", x.bookLocation, "LocationName", x.bookLocation == null ? null : b.location(x.bookLocation).name,
                "UsageInBook", x.bookHolder(), "OwnerFullName", holderName(x.bookEmployee, x.bookUnit));
        if (x.audited()) {
            d.putAll(Backend.map("StatusInReal", dominant(x.real) < 0 ? null : statusOf(dominant(x.real)),
                    "LocationInReal", location, "Location", b.location(location).name,
                    "UsageInReal", x.realHolder(), "FullName", holderName(x.count.employee, x.count.usingUnit)));
        }
        Map<String, Object> asset = Backend.map("AssetID", String.valueOf(a.id), "AssetCode", a.code, "AssetName", a.name,
                "AssetType", b.assetType(a.type).name, "Specification", a.specification, "StockType", 1, "IsExternal", false);
        return Backend.map("Asset", asset, "DetailsAudit", List.of(d));
    }

    /** Asset: a new asset recorded during one of the session's tenant's audits (AssetID: externalId), its quantity in its condition. */
    Object external(Backend.Session s, String id) {
        for (Backend.Audit a : b.seed().audits) {
            if (a.tenant != s.membership().tenant) continue;
            for (Backend.AuditLocation al : a.locations) for (AuditApi.External e : al.external) {
                if (!externalId(e).equals(id)) continue;
                int[] real = new int[4];
                real[e.condition == null ? NORMAL : e.condition.ordinal()] = e.quantity;
                return Backend.map("AssetID", externalId(e), "AssetCode", e.code, "AssetName", e.name,
                        "AssetType", e.assetType == null ? null : b.assetType(e.assetType).name, "StockType", 2, "IsExternal", true,
                        "QuantityActual", e.quantity, "NormalActual", real[NORMAL], "NotUseActual", real[NOT_USE],
                        "RepairActual", real[REPAIR], "SoldActual", real[SOLD], "LocationName", b.location(al.location).name,
                        "Specification", e.specification, "Description", e.note);
            }
        }
        return null;
    }

    /** A new asset's id as the app passes it back (an integer): the number of its record id ("AE12" gives "12"). */
    private static String externalId(AuditApi.External e) { return e.id.replaceAll("\\D", ""); }

    /** [Asset] booked at the location and not counted yet, with their booked quantity. */
    List<Object> notAudited(List<Result> results) {
        List<Object> rows = new ArrayList<>();
        for (Result x : results) {
            if (x.audited()) continue;
            rows.add(Backend.map("AssetID", String.valueOf(x.asset.id), "AssetCode", x.asset.code, "AssetName", x.asset.name,
                    "AssetType", b.assetType(x.asset.type).name, "StockType", 1, "QuantityReal", x.bookQty()));
        }
        return rows;
    }

    /** POST CompleteAudit {AuditID, LocationID}: the location of the audit is audited (status 2). */
    Map<String, Object> complete(Backend.Session s, JsonObject body) {
        Backend.Audit audit = audit(s, Backend.str(body, "AuditID"));
        Integer location = Backend.integer(body, "LocationID");
        Backend.AuditLocation al = audit == null ? null : audit.locations.stream().filter(x -> Objects.equals(x.location, location)).findFirst().orElse(null);
        if (al == null) return b.fail(2, "AuditLocationNotFound", "The audit location does not exist.");
        al.status = 2;
        return b.ok(true);
    }

    // ---- helpers ----
    private Backend.Audit audit(Backend.Session s, String id) {
        Integer key = parse(id);
        return b.seed().audits.stream().filter(a -> key != null && a.id == key && a.tenant == s.membership().tenant).findFirst().orElse(null);
    }

    private String holderName(Integer employee, Integer unit) {
        return employee != null ? b.employee(employee).name : unit != null ? b.unit(unit).name : null;
    }

    /** Whether value's code is among the comma-separated codes of a filter field; a missing or empty field lets everything through. */
    private static boolean in(JsonObject filter, String field, Integer value) {
        String codes = Backend.str(filter, field);
        if (codes == null || codes.isBlank()) return true;
        return Arrays.stream(codes.split(",")).map(String::trim).anyMatch(x -> x.equals(String.valueOf(value)));
    }

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT));
    }

    private static Integer parse(String text) {
        try { return text == null ? null : Integer.valueOf(text.trim()); } catch (NumberFormatException e) { return null; }
    }
}
