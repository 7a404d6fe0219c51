/*
 * Audit counting endpoints of the backend stand-in: an audit's locations (audit/GetLocationByAuditID,
 * audit/GetLocationChildByAuditID), counting assets at a location (audit/ScanAssetAudit,
 * audit/UpdateAuditDetailByDetail, audit/DeleteAuditAsset) and recording an asset that matches no
 * booked one (auditExternalAsset/AuditExternalAssetMobile).
 *
 * Counted state, for the results endpoints beside this file: each Backend.AuditLocation keeps
 *   counted  - the audit details (Counted): one per asset counted there, with the counted quantity per
 *              condition (normal, notUse, repair, sold) and the user found (employee or usingUnit);
 *              the asset was found at that audit location;
 *   external - the assets recorded there with the new-asset form (External).
 * What the books say of a location is bookRows(b, tenant, location): the asset rows standing there.
 * assetJson(..) writes a detail as the app's Asset reads it (Id/AssetKey = the detail id).
 */
package vn.com.cyretro.c.amisasset.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AuditApi {
    private static int nextId = 1;

    /** Conditions of a counted unit, in the app's AssetCondition names. */
    enum Condition { NORMAL, NOT_USE, REPAIR, SOLD }

    /** One asset counted at an audit location (an audit detail). */
    static final class Counted {
        final String id = "AD" + nextId++;
        final int asset;
        /** Counted quantity per condition. */
        int normal, notUse, repair, sold;
        /** The user found: an employee, or else a unit (both null: nobody). */
        Integer employee, usingUnit;
        Counted(int asset) { this.asset = asset; }
        int quantity() { return normal + notUse + repair + sold; }
        Condition condition() { return normal > 0 ? Condition.NORMAL : notUse > 0 ? Condition.NOT_USE : repair > 0 ? Condition.REPAIR : sold > 0 ? Condition.SOLD : null; }
        void set(Condition c, int n) {
            switch (c) {
                case NORMAL -> normal = n;
                case NOT_USE -> notUse = n;
                case REPAIR -> repair = n;
                case SOLD -> sold = n;
            }
        }
    }

    /** An asset found at an audit location that matches no booked asset, as the new-asset form sent it. */
    static final class External {
        final String id = "AE" + nextId++;
        String code, name, specification, note, managementUnitName, employeeName, usingUnitName;
        Integer assetType, managementUnit, employee, usingUnit;
        int quantity;
        Condition condition;
    }

    private AuditApi() {}

    static void register(Backend b) {
        b.route("GET", "audit/GetLocationByAuditID", (ex, s, body, q) -> locations(b, ex, s, q.get("AuditID"), null));
        b.route("GET", "audit/GetLocationChildByAuditID", (ex, s, body, q) -> locations(b, ex, s, q.get("AuditID"), q.get("LocationID")));
        b.route("GET", "audit/ScanAssetAudit", (ex, s, body, q) -> scan(b, ex, s, q));
        b.route("POST", "audit/UpdateAuditDetailByDetail", (ex, s, body, q) -> update(b, ex, s, body));
        b.route("GET", "audit/DeleteAuditAsset", (ex, s, body, q) -> delete(b, ex, s, q.get("auditDetailID")));
        b.route("POST", "auditExternalAsset/AuditExternalAssetMobile", (ex, s, body, q) -> external(b, ex, s, body));
    }

    // ---- an audit's locations ----

    /** The audit's locations below parent (null: those whose parent is not in the audit), as AuditDTOResponse rows. */
    private static void locations(Backend b, HttpExchange ex, Backend.Session s, String auditId, String parentId) throws IOException {
        Backend.Audit a = audit(b, s, auditId);
        List<Object> rows = new ArrayList<>();
        if (a != null) {
            Integer parent = parentId == null || parentId.isEmpty() ? null : Integer.valueOf(parentId);
            for (Backend.AuditLocation al : a.locations) {
                Integer up = b.location(al.location).parent;
                boolean top = up == null || a.locations.stream().noneMatch(o -> o.location == up);
                if (parent == null ? top : parent.equals(up)) rows.add(locationRow(b, a, al));
            }
        }
        b.send(ex, 200, b.ok(rows));
    }

    /** AuditDTOResponse of one audit location: book and counted quantities of it and the audit's locations below it. */
    private static Map<String, Object> locationRow(Backend b, Backend.Audit a, Backend.AuditLocation al) {
        Backend.Location l = b.location(al.location);
        List<Backend.AuditLocation> part = within(b, a, al.location);
        int book = 0, real = 0, notAudit = 0;
        for (Backend.AuditLocation p : part) {
            for (Backend.Asset asset : b.seed().assets) {
                int n = bookQuantity(asset, a.tenant, p.location);
                if (n == 0) continue;
                book += n;
                if (p.counted.stream().noneMatch(c -> c.asset == asset.id)) notAudit++;
            }
            for (Counted c : p.counted) real += c.quantity();
            for (External e : p.external) real += e.quantity;
        }
        boolean parent = part.size() > 1;
        return b.map("AuditID", a.id, "Description", a.description, "Type", a.type, "Period", a.period, "Year", a.year,
                "ToDate", a.toDate, "Status", a.status, "StatusAudit", parent ? status(part.subList(1, part.size())) : al.status,
                "LocationID", l.id, "LocationCode", l.code, "LocationName", l.name, "IsParent", parent,
                "OrganizationUnitCode", b.unit(a.unit).code, "OrganizationUnitName", b.unit(a.unit).name,
                "Quantity", book, "QuantityReal", real, "NotAudit", notAudit);
    }

    /** The audit location and the audit's locations below it (itself first). */
    static List<Backend.AuditLocation> within(Backend b, Backend.Audit a, int location) {
        List<Backend.AuditLocation> out = new ArrayList<>();
        for (Backend.AuditLocation al : a.locations) if (b.path(b.location(al.location)).startsWith(b.path(b.location(location)))) out.add(al);
        out.sort((x, y) -> x.location == location ? -1 : y.location == location ? 1 : 0);
        return out;
    }

    /** A parent's state from its children: all done 2, any started 1, else 0. */
    private static int status(List<Backend.AuditLocation> children) {
        if (children.stream().allMatch(c -> c.status == 2)) return 2;
        return children.stream().anyMatch(c -> c.status > 0) ? 1 : 0;
    }

    // ---- counting ----

    /** GET ScanAssetAudit?auditID&locationID&userID&assetCode: counts the asset of that code at the location (once) and answers its detail; [] when no asset has the code. */
    private static void scan(Backend b, HttpExchange ex, Backend.Session s, Map<String, String> q) throws IOException {
        Backend.Audit a = audit(b, s, q.get("auditID"));
        Backend.AuditLocation al = a == null ? null : auditLocation(a, q.get("locationID"));
        String code = q.get("assetCode");
        Backend.Asset asset = al == null || code == null ? null : b.seed().assets.stream()
                .filter(x -> x.tenant == a.tenant && x.code.equalsIgnoreCase(code.trim())).findFirst().orElse(null);
        if (asset == null) { b.send(ex, 200, b.ok(List.of())); return; }
        Counted c = al.counted.stream().filter(x -> x.asset == asset.id).findFirst().orElse(null);
        if (c == null) {
            c = new Counted(asset.id);
            // counted as the books have it here: each condition's quantity, the user of its row
            for (Backend.Row r : asset.rows) {
                if (r.location == null || r.location != al.location) continue;
                c.set(condition(r.status), (byQuantity(b, asset) ? quantityOf(c, condition(r.status)) : 0) + r.quantity);
                if (c.employee == null && c.usingUnit == null) { c.employee = r.employee; c.usingUnit = r.employee == null ? r.usingUnit : null; }
            }
            if (c.quantity() == 0) { // not booked here: one unit, as booked where it stands
                Backend.Row r = asset.rows.isEmpty() ? null : asset.rows.get(0);
                c.set(r == null ? Condition.NORMAL : condition(r.status), 1);
                if (r != null) { c.employee = r.employee; c.usingUnit = r.employee == null ? r.usingUnit : null; }
            }
            if (!byQuantity(b, asset) && c.quantity() > 1) { Condition k = c.condition(); c.normal = c.notUse = c.repair = c.sold = 0; c.set(k, 1); }
            al.counted.add(c);
            if (al.status == 0) al.status = 1;
        }
        b.send(ex, 200, b.ok(List.of(assetJson(b, a, al, c))));
    }

    /** POST UpdateAuditDetailByDetail (the edited Asset): its counts per condition (or its quantity) and its user. */
    private static void update(Backend b, HttpExchange ex, Backend.Session s, JsonObject body) throws IOException {
        String id = Backend.str(body, "Id") != null ? Backend.str(body, "Id") : Backend.str(body, "AssetKey");
        Found f = find(b, s, id);
        if (f == null) { b.send(ex, 200, notFound(b)); return; }
        Counted c = f.counted;
        if (body.has("NormalCount") || body.has("NotUseCount") || body.has("RepairCount") || body.has("SoldCount")) {
            c.normal = count(body, "NormalCount");
            c.notUse = count(body, "NotUseCount");
            c.repair = count(body, "RepairCount");
            c.sold = count(body, "SoldCount");
        } else {
            Integer n = Backend.integer(body, body.has("ActualQuantity") ? "ActualQuantity" : "AuditQuantity");
            if (n != null) { Condition k = c.condition() != null ? c.condition() : Condition.NORMAL; c.normal = c.notUse = c.repair = c.sold = 0; c.set(k, n); }
        }
        c.employee = Backend.integer(body, "EmployeeID");
        c.usingUnit = c.employee == null ? Backend.integer(body, "OrganizationUnitID") : null;
        if (f.location.status == 0) f.location.status = 1;
        b.send(ex, 200, b.ok(assetJson(b, f.audit, f.location, c)));
    }

    /** GET DeleteAuditAsset?auditDetailID: the asset is no longer counted there; answers its detail as it was. */
    private static void delete(Backend b, HttpExchange ex, Backend.Session s, String id) throws IOException {
        Found f = find(b, s, id);
        if (f == null) { b.send(ex, 200, notFound(b)); return; }
        f.location.counted.remove(f.counted);
        b.send(ex, 200, b.ok(assetJson(b, f.audit, f.location, f.counted)));
    }

    /** POST AuditExternalAssetMobile (the form's Asset): stored as found at its audit (IdentityID) and location (LocationID). */
    private static void external(Backend b, HttpExchange ex, Backend.Session s, JsonObject body) throws IOException {
        Integer auditId = Backend.integer(body, "IdentityID"), locationId = Backend.integer(body, "LocationID");
        Backend.Audit a = audit(b, s, auditId == null ? null : String.valueOf(auditId));
        Backend.AuditLocation al = a == null || locationId == null ? null : auditLocation(a, String.valueOf(locationId));
        if (al == null) { b.send(ex, 200, notFound(b)); return; }
        External e = new External();
        e.code = Backend.str(body, "Code");
        e.name = Backend.str(body, "Name");
        e.quantity = count(body, "Quantity");
        e.specification = Backend.str(body, "Specification");
        e.note = Backend.str(body, "Note");
        String type = Backend.str(body, "AssetType");
        e.assetType = type == null || type.isEmpty() ? null : Integer.valueOf(type);
        e.managementUnit = Backend.integer(body, "OwnerID");
        e.managementUnitName = Backend.str(body, "Description");
        e.employee = Backend.integer(body, "EmployeeID");
        e.employeeName = Backend.str(body, "EmployeeName");
        e.usingUnit = e.employee == null ? Backend.integer(body, "OrganizationUnitID") : null;
        e.usingUnitName = e.employee == null ? Backend.str(body, "OrganizationUnitName") : null;
        e.condition = count(body, "NormalFlag") == 1 ? Condition.NORMAL : count(body, "DamagedFlag") == 1 ? Condition.REPAIR
                : count(body, "LostFlag") == 1 ? Condition.NOT_USE : count(body, "LiquidatedFlag") == 1 ? Condition.SOLD : null;
        al.external.add(e);
        if (al.status == 0) al.status = 1;
        b.send(ex, 200, b.ok(b.map("Id", e.id, "Code", e.code, "Name", e.name, "Quantity", e.quantity, "LocationID", al.location)));
    }

    // ---- the app's Asset ----

    /** A counted asset as the app's Asset reads it: book values of the location, counted values, the user found. */
    static Map<String, Object> assetJson(Backend b, Backend.Audit a, Backend.AuditLocation al, Counted c) {
        Backend.Asset asset = b.seed().assets.stream().filter(x -> x.id == c.asset).findFirst().orElseThrow();
        Backend.AssetType type = b.assetType(asset.type);
        int book = bookQuantity(asset, a.tenant, al.location);
        Backend.Row booked = asset.rows.stream().filter(r -> r.location != null && r.location == al.location).findFirst()
                .orElse(asset.rows.isEmpty() ? null : asset.rows.get(0));
        Integer location = type.byQuantity || booked == null ? Integer.valueOf(al.location) : booked.location;
        Map<String, Object> m = b.map("Id", c.id, "AssetKey", c.id, "AssetID", String.valueOf(asset.id), "AssetCode", asset.code,
                "AssetName", asset.name, "AssetType", type.name, "Specification", asset.specification, "UnitName", asset.unitName,
                "IsQuantityManaged", type.byQuantity, "IsValid", true, "Quantity", type.byQuantity ? book : 1, "ActualQuantity", c.quantity(),
                "NormalCount", c.normal, "NotUseCount", c.notUse, "RepairCount", c.repair, "SoldCount", c.sold,
                "AssetStatusID", booked == null ? null : booked.status,
                "LocationID", location, "LocationName", location == null ? null : b.location(location).name);
        if (c.employee != null) { Backend.Employee e = b.employee(c.employee); m.put("EmployeeID", e.id); m.put("EmployeeName", e.name); }
        else if (c.usingUnit != null) { m.put("OrganizationUnitID", c.usingUnit); m.put("OrganizationUnitName", b.unit(c.usingUnit).name); m.put("DepartmentName", b.unit(c.usingUnit).name); }
        return m;
    }

    // ---- helpers ----

    /** The asset rows standing at a location, as the books have them. */
    static List<Backend.Row> bookRows(Backend b, int tenant, int location) {
        List<Backend.Row> rows = new ArrayList<>();
        for (Backend.Asset asset : b.seed().assets) if (asset.tenant == tenant) for (Backend.Row r : asset.rows) if (r.location != null && r.location == location) rows.add(r);
        return rows;
    }

    static int bookQuantity(Backend.Asset asset, int tenant, int location) {
        if (asset.tenant != tenant) return 0;
        int n = 0;
        for (Backend.Row r : asset.rows) if (r.location != null && r.location == location) n += r.quantity;
        return n;
    }

    /** Condition of a book status (AssetStatus code): in use normal, 99 not in use, faulty to maintenance repair, sale and sold sold. */
    static Condition condition(int status) {
        if (status == 99) return Condition.NOT_USE;
        if (status >= 2 && status <= 5) return Condition.REPAIR;
        if (status == 9 || status == 10) return Condition.SOLD;
        return Condition.NORMAL;
    }

    private static int quantityOf(Counted c, Condition k) {
        return switch (k) { case NORMAL -> c.normal; case NOT_USE -> c.notUse; case REPAIR -> c.repair; case SOLD -> c.sold; };
    }

    private static boolean byQuantity(Backend b, Backend.Asset asset) { return b.assetType(asset.type).byQuantity; }

    private static int count(JsonObject o, String key) { Integer n = Backend.integer(o, key); return n == null ? 0 : n; }

    /** The session's tenant's audit of that id, or null. */
    static Backend.Audit audit(Backend b, Backend.Session s, String id) {
        if (id == null || id.isEmpty()) return null;
        int auditId = Integer.parseInt(id);
        return b.seed().audits.stream().filter(a -> a.id == auditId && a.tenant == s.membership().tenant).findFirst().orElse(null);
    }

    static Backend.AuditLocation auditLocation(Backend.Audit a, String location) {
        if (location == null || location.isEmpty()) return null;
        int id = Integer.parseInt(location);
        return a.locations.stream().filter(al -> al.location == id).findFirst().orElse(null);
    }

    private record Found(Backend.Audit audit, Backend.AuditLocation location, Counted counted) {}

    /** The audit detail of that id among the session's tenant's audits. */
    private static Found find(Backend b, Backend.Session s, String id) {
        if (id == null) return null;
        for (Backend.Audit a : b.seed().audits) {
            if (a.tenant != s.membership().tenant) continue;
            for (Backend.AuditLocation al : a.locations) for (Counted c : al.counted) if (c.id.equals(id)) return new Found(a, al, c);
        }
        return null;
    }

    private static Map<String, Object> notFound(Backend b) {
        return b.map("Success", false, "Errors", List.of("Not found"), "ErrorCode", "NotFound", "Message", "The audit item was not found.",
                "ValidateInfo", List.of(), "ErrorInfo", List.of());
    }
}
