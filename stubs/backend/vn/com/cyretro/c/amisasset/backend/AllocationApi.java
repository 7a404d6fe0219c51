/*
 * Allocation part of the backend stand-in's AMS API: the pending allocation requests (of employees and
 * of units), the people and units that receive assets, what they already hold, the requested items with
 * their norms, and the saving of an allocation process. A saved allocation moves the asset quantities
 * from their stock rows to the receiver and the chosen location; the request it answers is then marked
 * done by UpdateDoneRequestAllocation. The counts of pending requests are in OverviewApi.
 */
package vn.com.cyretro.c.amisasset.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

final class AllocationApi {
    private final Backend b;
    /** Saved allocation processes, in order (their count gives the next process number). */
    private final List<Map<String, Object>> processes = new ArrayList<>();

    private AllocationApi(Backend b) { this.b = b; }

    /** Seed "norms": at most quantity of an asset type per employee. */
    static final class Norm { int assetType, quantity; String description; }

    static void register(Backend b) {
        AllocationApi a = new AllocationApi(b);
        b.route("POST", "RequestAllocation/ListEmployeeRequestAllocation", (ex, s, body, q) -> b.send(ex, 200, b.ok(a.requests(s, body))));
        b.route("POST", "RequestAllocation/ListOrganizationUnitRequestAllocation", (ex, s, body, q) -> b.send(ex, 200, b.ok(a.requests(s, body))));
        b.route("POST", "AllocationReduceEmployee/EmployeeAllocationReduce", (ex, s, body, q) -> b.send(ex, 200, b.ok(a.employees(s, body))));
        b.route("POST", "AllocationReduceEmployee/EmployeeByUnit", (ex, s, body, q) -> b.send(ex, 200, b.ok(a.employees(s, body))));
        b.route("POST", "AllocationReduceEmployee/AssetUsedEmployee", (ex, s, body, q) -> b.send(ex, 200, b.ok(a.usedByEmployee(s, body))));
        b.route("POST", "RequestAllocation/AssetUsedOrganizationUnit", (ex, s, body, q) -> b.send(ex, 200, b.ok(a.usedByUnit(s, body))));
        b.route("POST", "RequestAllocation/GetRequestAllocationNorm", (ex, s, body, q) -> b.send(ex, 200, b.ok(a.norm(s, body))));
        b.route("GET", "RequestAllocation/GetAllocationNormByEmpolyeeID", (ex, s, body, q) -> b.send(ex, 200, b.ok(a.employeeNorms(s, q.get("EmployeeID")))));
        b.route("PUT", "RequestAllocation/UpdateDoneRequestAllocation", (ex, s, body, q) -> b.send(ex, 200, a.done(s, body)));
        b.route("GET", "AllocationProcess/new", (ex, s, body, q) -> b.send(ex, 200, b.ok(a.newProcess())));
        b.route("POST", "AllocationProcess", (ex, s, body, q) -> b.send(ex, 200, a.save(s, body)));
    }

    // ---- requests ----
    /** The tenant's pending requests of condition's AllocationType (0 employee, 1 unit) in units under MISACodeID, in the sort asked for. */
    private Map<String, Object> requests(Backend.Session s, JsonObject body) {
        JsonObject c = Backend.json(body, "condition");
        Integer type = Backend.integer(c, "AllocationType");
        String misa = Backend.str(c, "MISACodeID");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Backend.Request r : b.seed().requests) {
            if (r.tenant == tenant(s) && r.status == 0 && Objects.equals(r.type, type) && b.inUnit(r.unit, misa)) rows.add(request(r));
        }
        rows.sort(order(Backend.str(body, "sort")));
        return b.page(rows, body);
    }

    /** RequestAllocationResponse keys of a request. */
    private Map<String, Object> request(Backend.Request r) {
        Backend.Unit u = b.unit(r.unit);
        Backend.Employee e = r.employee == null ? null : b.employee(r.employee);
        Map<String, Object> m = Backend.map("RequestID", r.id, "RequestCode", r.code, "AllocationName", r.name, "AllocationType", r.type,
                "Status", r.status, "ExpiredDate", r.expiredDate, "Reason", r.reason, "MISACodeID", b.path(u),
                "OrganizationUnitID", u.id, "OrganizationUnitCode", u.code, "OrganizationUnitName", u.name,
                "OrganizationUnitParentName", u.parent == null ? null : b.unit(u.parent).name,
                "Quantity", r.details.stream().mapToInt(d -> d.quantity).sum(), "IsViewNorm", r.type == 0);
        if (e != null) {
            m.putAll(Backend.map("EmployeeID", e.id, "EmployeeCode", e.code, "EmployeeName", e.name, "EmployeeOrganizationUnitID", e.unit,
                    "EmployeeOrganizationUnitName", b.unit(e.unit).name, "JobPositionName", e.jobPosition, "Email", e.email, "Mobile", e.mobile));
        }
        return m;
    }

    /** Orders rows by a sort text such as "ExpiredDate ASC, EmployeeCode ASC" (keys of the rows; missing values first). */
    private static Comparator<Map<String, Object>> order(String sort) {
        Comparator<Map<String, Object>> c = (x, y) -> 0;
        if (sort == null) return c;
        for (String part : sort.split(",")) {
            String[] w = part.trim().split("\\s+");
            if (w[0].isEmpty()) continue;
            Comparator<Map<String, Object>> k = Comparator.comparing(m -> String.valueOf(m.getOrDefault(w[0], "")));
            c = c.thenComparing(w.length > 1 && w[1].equalsIgnoreCase("DESC") ? k.reversed() : k);
        }
        return c;
    }

    // ---- employees ----
    /**
     * Employees in units under condition (a MISACodeID path), whose name or code contains the filter text
     * (accents and case ignored), by name; skip/take paging.
     */
    private Map<String, Object> employees(Backend.Session s, JsonObject body) {
        String misa = Backend.str(body, "condition"), text = plain(Backend.str(body, "filter"));
        List<Map<String, Object>> rows = new ArrayList<>();
        b.seed().employees.stream()
                .filter(e -> e.tenant == tenant(s) && b.inUnit(e.unit, misa) && (plain(e.name).contains(text) || plain(e.code).contains(text)))
                .sorted(Comparator.comparing((Backend.Employee e) -> e.name).thenComparing(e -> e.code))
                .forEach(e -> rows.add(employee(e)));
        return b.page(rows, body);
    }

    /** EmployeeResponse keys of an employee. */
    private Map<String, Object> employee(Backend.Employee e) {
        return Backend.map("EmployeeID", e.id, "EmployeeCode", e.code, "EmployeeName", e.name, "FullName", e.name,
                "OrganizationUnitID", e.unit, "OrganizationUnitName", b.unit(e.unit).name, "JobPositionName", e.jobPosition,
                "Email", e.email, "PhoneNumber", e.mobile);
    }

    /** Lower case without accents ("" for null), for searching. */
    private static String plain(String text) {
        if (text == null) return "";
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}", "").toLowerCase(Locale.ROOT).trim();
    }

    // ---- what a receiver holds ----
    /** Asset rows held by condition's EmployeeID. */
    private Map<String, Object> usedByEmployee(Backend.Session s, JsonObject body) {
        Integer employee = Backend.integer(Backend.json(body, "condition"), "EmployeeID");
        return b.page(held(s, r -> Objects.equals(r.employee, employee)), body);
    }

    /** Asset rows used by condition's OrganizationUnitID; with ForEmployee 0 only those not held by an employee. */
    private Map<String, Object> usedByUnit(Backend.Session s, JsonObject body) {
        JsonObject c = Backend.json(body, "condition");
        Integer unit = Backend.integer(c, "OrganizationUnitID"), forEmployee = Backend.integer(c, "ForEmployee");
        return b.page(held(s, r -> Objects.equals(r.usingUnit, unit) && (!Objects.equals(forEmployee, 0) || r.employee == null)), body);
    }

    private List<Map<String, Object>> held(Backend.Session s, java.util.function.Predicate<Backend.Row> which) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Backend.Asset a : b.seed().assets) {
            if (a.tenant != tenant(s)) continue;
            for (Backend.Row r : a.rows) if (r.status != 99 && which.test(r)) rows.add(assetRow(a, r));
        }
        rows.sort(Comparator.comparing(m -> String.valueOf(m.get("AssetName"))));
        return rows;
    }

    /** Asset keys of one row of an asset: where that part of it stands and who uses it. */
    private Map<String, Object> assetRow(Backend.Asset a, Backend.Row r) {
        Backend.AssetType t = b.assetType(a.type);
        Map<String, Object> m = Backend.map("Id", String.valueOf(a.id), "AssetID", a.id, "AssetCode", a.code, "AssetName", a.name,
                "AssetTypeID", t.id, "AssetTypeName", t.name, "UnitName", a.unitName, "Quantity", r.quantity, "AssetStatusID", r.status,
                "ManagementUnitID", a.managementUnit, "ManagementUnitName", b.unit(a.managementUnit).name);
        if (r.location != null) m.putAll(Backend.map("LocationID", r.location, "LocationName", b.location(r.location).name));
        if (r.usingUnit != null) m.putAll(Backend.map("OrganizationUnitID", r.usingUnit, "OrganizationUnitName", b.unit(r.usingUnit).name));
        if (r.employee != null) m.putAll(Backend.map("EmployeeID", r.employee, "EmployeeName", b.employee(r.employee).name));
        return m;
    }

    // ---- requested items and norms ----
    /**
     * RequestAllocationNormResponse of the request given by requestId, else of the employee's pending request:
     * the request and its items, each with what the receiver already holds of that asset type and the norm.
     */
    private Map<String, Object> norm(Backend.Session s, JsonObject body) {
        Integer requestId = Backend.integer(body, "requestId"), employee = Backend.integer(body, "employeeID");
        Backend.Request r = b.seed().requests.stream().filter(x -> x.tenant == tenant(s)
                && (requestId != null ? x.id == requestId : employee != null && x.status == 0 && Objects.equals(x.employee, employee)))
                .findFirst().orElse(null);
        if (r == null) return Backend.map("RequestAllocationDetail", List.of());
        List<Object> details = new ArrayList<>();
        for (Backend.RequestDetail d : r.details) {
            Backend.AssetType t = b.assetType(d.assetType);
            int held = r.type == 0 ? heldOfType(d.assetType, x -> Objects.equals(x.employee, r.employee))
                    : heldOfType(d.assetType, x -> Objects.equals(x.usingUnit, r.unit) && x.employee == null);
            Integer norm = r.type == 0 ? normOf(d.assetType) : null;
            Map<String, Object> m = Backend.map("RequestDetailID", d.id, "RequestID", r.id, "AssetTypeID", t.id, "AssetTypeCode", t.code,
                    "AssetTypeName", t.name, "AssetName", t.name, "Quantity", d.quantity, "AllocationQuantity", held,
                    "NormQuantity", norm, "NormType", norm != null && held + d.quantity > norm ? 1 : 0,
                    "RemainQuantity", heldOfType(d.assetType, x -> x.status == 99));
            details.add(m);
        }
        return Backend.map("RequestAllocation", request(r), "RequestAllocationDetail", details);
    }

    /** The norms of an employee: each normed asset type with the norm and what the employee holds of it. */
    private List<Object> employeeNorms(Backend.Session s, String employeeId) {
        Integer employee = employeeId == null || employeeId.isEmpty() ? null : Integer.valueOf(employeeId);
        List<Object> rows = new ArrayList<>();
        if (b.seed().norms == null) return rows;
        for (Norm n : b.seed().norms) {
            Backend.AssetType t = b.assetType(n.assetType);
            if (t.tenant != tenant(s)) continue;
            int held = heldOfType(n.assetType, x -> Objects.equals(x.employee, employee));
            rows.add(Backend.map("AssetTypeID", t.id, "AssetTypeCode", t.code, "AssetTypeName", t.name, "NormQuantity", n.quantity,
                    "AllocationQuantity", held, "NormType", held > n.quantity ? 1 : 0, "Description", n.description));
        }
        return rows;
    }

    private Integer normOf(int assetType) {
        if (b.seed().norms == null) return null;
        return b.seed().norms.stream().filter(n -> n.assetType == assetType).map(n -> n.quantity).findFirst().orElse(null);
    }

    private int heldOfType(int assetType, java.util.function.Predicate<Backend.Row> which) {
        int n = 0;
        for (Backend.Asset a : b.seed().assets) if (a.type == assetType) for (Backend.Row r : a.rows) if (which.test(r)) n += r.quantity;
        return n;
    }

    /** PUT UpdateDoneRequestAllocation {requestId}: the request is done (no longer pending). */
    private Map<String, Object> done(Backend.Session s, JsonObject body) {
        Integer id = Backend.integer(body, "requestId");
        Backend.Request r = b.seed().requests.stream().filter(x -> x.tenant == tenant(s) && id != null && x.id == id).findFirst().orElse(null);
        if (r == null) return failure("Request not found.");
        r.status = 1;
        return b.ok(true);
    }

    // ---- allocation process ----
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** A new process: the next free number and today. */
    private Map<String, Object> newProcess() {
        return Backend.map("ProcessNo", String.format("CP%05d", processes.size() + 1), "ProcessDate", LocalDateTime.now().format(DATE));
    }

    /**
     * POST AllocationProcess {ProcessResponse}: each UsageHistory row moves Quantity of AssetID from its row (status
     * FromAssetStatusID at FromLocationID, or the asset's row of that status when no FromLocationID is named) to the
     * receiver (EmployeeID, UsedOrganizationUnitID or the employee's unit) at LocationID with status AssetStatusID.
     * Nothing changes when a row asks for more than stands there.
     */
    private Map<String, Object> save(Backend.Session s, JsonObject body) {
        JsonObject p = body.has("ProcessResponse") && body.get("ProcessResponse").isJsonObject() ? body.getAsJsonObject("ProcessResponse") : null;
        if (p == null) return failure("No allocation to save.");
        String no = Backend.str(p, "ProcessNo");
        if (no == null || no.isBlank()) return failure("The process number is empty.");
        if (processes.stream().anyMatch(x -> no.equals(x.get("ProcessNo")))) return failure("Process number " + no + " is already used.");
        JsonArray history = p.has("UsageHistory") && p.get("UsageHistory").isJsonArray() ? p.getAsJsonArray("UsageHistory") : new JsonArray();
        if (history.isEmpty()) return failure("No asset to allocate.");
        List<Runnable> moves = new ArrayList<>();
        for (JsonElement e : history) {
            JsonObject u = e.getAsJsonObject();
            Integer id = Backend.integer(u, "AssetID"), quantity = Backend.integer(u, "Quantity"), fromStatus = Backend.integer(u, "FromAssetStatusID");
            Integer fromLocation = Backend.integer(u, "FromLocationID"), employee = Backend.integer(u, "EmployeeID");
            Backend.Asset a = b.seed().assets.stream().filter(x -> x.tenant == tenant(s) && id != null && x.id == id).findFirst().orElse(null);
            if (a == null) return failure("Asset not found.");
            int q = quantity == null ? 1 : quantity;
            Backend.Row from = a.rows.stream().filter(r -> Objects.equals(r.status, fromStatus == null ? 99 : fromStatus)
                    && (fromLocation == null || Objects.equals(r.location, fromLocation))).findFirst().orElse(null);
            if (from == null || from.quantity < q) return failure(a.code + " is out of stock.");
            Integer unit = Backend.integer(u, "UsedOrganizationUnitID");
            Integer toUnit = unit != null ? unit : employee != null ? b.employee(employee).unit : null;
            Integer toStatus = Backend.integer(u, "AssetStatusID"), toLocation = Backend.integer(u, "LocationID");
            moves.add(() -> move(a, from, q, toStatus == null ? 1 : toStatus, toLocation, toUnit, employee));
        }
        moves.forEach(Runnable::run);
        Map<String, Object> saved = Backend.map("ProcessID", processes.size() + 1, "ProcessNo", no, "ProcessDate", Backend.str(p, "ProcessDate"),
                "ProcessType", Backend.integer(p, "ProcessType"), "EmployeeID", Backend.integer(p, "EmployeeID"),
                "UsedOrganizationUnitID", Backend.integer(p, "UsedOrganizationUnitID"), "LocationID", Backend.integer(p, "LocationID"),
                "Description", Backend.str(p, "Description"));
        processes.add(saved);
        return b.ok(saved);
    }

    private static void move(Backend.Asset a, Backend.Row from, int q, int status, Integer location, Integer unit, Integer employee) {
        from.quantity -= q;
        if (from.quantity == 0) a.rows.remove(from);
        Backend.Row to = a.rows.stream().filter(r -> r.status == status && Objects.equals(r.location, location)
                && Objects.equals(r.usingUnit, unit) && Objects.equals(r.employee, employee)).findFirst().orElse(null);
        if (to == null) {
            to = new Backend.Row();
            to.status = status; to.location = location; to.usingUnit = unit; to.employee = employee;
            a.rows.add(to);
        }
        to.quantity += q;
    }

    /** BaseResponse with Success false and the reason as a validation message. */
    private Map<String, Object> failure(String text) {
        return Backend.map("Success", false, "Errors", List.of(text), "ValidateInfo", List.of(Backend.map("ErrorMessage", text)), "ErrorInfo", List.of(), "Data", null);
    }

    private static int tenant(Backend.Session s) { return s.membership().tenant; }
}
