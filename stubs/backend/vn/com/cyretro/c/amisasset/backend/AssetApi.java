/*
 * Asset part of the backend stand-in's AMS API: the asset list (asset/ListAsset), one asset's detail
 * (asset/GetInfoDetailAsset) and the lists the asset filter picks from (asset/GetManagementUnit,
 * asset/GetUserOrganization, asset/GetListLocation, asset/GetAssetType).
 *
 * ListAsset has one row per place an asset's quantity stands (an asset row of the seed: status, quantity,
 * location, using unit, holder), for the assets managed by the units under the condition's MISACodeID. The
 * filter (a JSON string) narrows them: AssetName (a keyword in the name or code), AssetStatusID, AssetTypeID,
 * LocationCode, ManagementUnitCode, UsedOrganizationUnitCode (each a ','-separated list) and AssetID. Sort "1"
 * is by name Z to A, anything else A to Z.
 */
package vn.com.cyretro.c.amisasset.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class AssetApi {
    /** Dates as the app parses them. */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private final Backend b;

    private AssetApi(Backend b) { this.b = b; }

    /** Seed "fieldGroups": the custom fields of all assets (General), of an asset type (Type) or of a category (Category). */
    static final class FieldGroup { String type; Integer assetType, category; List<Field> fields; }
    static final class Field { int id; String caption, dataField; int formatType; boolean deleted; }
    /**
     * An asset's maintenance schedule (seed "maintains" of an asset): by time (type 0), by usage (1) or both (2). Time:
     * repeatType 2 month, 3 quarter, 4 six months, 5 year, 6 every repeatNumber of repeatUnit (0 day, 1 week, 2 month,
     * 3 quarter, 4 year) from start; usage: every quantityStep of unitName from quantityStart.
     */
    static final class Maintain {
        int type; Integer repeatType, repeatNumber, repeatUnit, quantityStart, quantityStep, quantity, lastQuantity;
        String description, start, last, unitName;
    }

    static void register(Backend b) {
        AssetApi a = new AssetApi(b);
        b.route("POST", "asset/ListAsset", (ex, s, body, q) -> b.send(ex, 200, b.ok(a.list(s, body))));
        b.route("GET", "asset/GetInfoDetailAsset", (ex, s, body, q) -> b.send(ex, 200, a.detail(s, q.get("AssetCode"))));
        b.route("GET", "asset/GetManagementUnit", (ex, s, body, q) -> b.send(ex, 200, b.ok(a.units(s, q.get("MISACodeID"), true))));
        b.route("GET", "asset/GetUserOrganization", (ex, s, body, q) -> b.send(ex, 200, b.ok(a.units(s, q.get("MISACodeID"), false))));
        b.route("POST", "asset/GetListLocation", (ex, s, body, q) -> b.send(ex, 200, b.ok(a.locations(s))));
        b.route("GET", "asset/GetAssetType", (ex, s, body, q) -> b.send(ex, 200, b.ok(a.types(s))));
    }

    private static int tenant(Backend.Session s) { return s.membership().tenant; }

    // ---- list ----
    /** BaseListResponse of the asset rows that pass the condition and the filter, sorted by name. */
    private Map<String, Object> list(Backend.Session s, JsonObject body) {
        JsonObject filter = Backend.json(body, "filter");
        String condition = Backend.str(body, "condition");
        JsonObject c = Backend.json(body, "condition");
        String misa = c.has("MISACodeID") ? Backend.str(c, "MISACodeID") : condition;
        String keyword = plain(Backend.str(filter, "AssetName"));
        Set<String> statuses = set(filter, "AssetStatusID"), types = set(filter, "AssetTypeID"), locations = set(filter, "LocationCode"),
                managers = set(filter, "ManagementUnitCode"), users = set(filter, "UsedOrganizationUnitCode"), ids = set(filter, "AssetID");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Backend.Asset a : b.seed().assets) {
            if (a.tenant != tenant(s) || !b.inUnit(a.managementUnit, misa)) continue;
            if (!keyword.isEmpty() && !plain(a.name).contains(keyword) && !plain(a.code).contains(keyword)) continue;
            if (types != null && !types.contains(String.valueOf(a.type))) continue;
            if (managers != null && !managers.contains(b.unit(a.managementUnit).code)) continue;
            if (ids != null && !ids.contains(String.valueOf(a.id))) continue;
            for (Backend.Row r : a.rows) {
                if (statuses != null && !statuses.contains(String.valueOf(r.status))) continue;
                if (locations != null && (r.location == null || !locations.contains(b.location(r.location).code))) continue;
                if (users != null && (r.usingUnit == null || !users.contains(b.unit(r.usingUnit).code))) continue;
                rows.add(row(a, r));
            }
        }
        Comparator<Map<String, Object>> byName = Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("AssetName")), String.CASE_INSENSITIVE_ORDER)
                .thenComparing(m -> String.valueOf(m.get("AssetCode")));
        rows.sort("1".equals(Backend.str(body, "sort")) ? byName.reversed() : byName);
        return b.page(rows, body);
    }

    /** Asset keys of one row of an asset's quantity (a row of a booked asset is a valid one to pick, up to its quantity). */
    private Map<String, Object> row(Backend.Asset a, Backend.Row r) {
        Backend.Unit manager = b.unit(a.managementUnit);
        Map<String, Object> m = Backend.map("AssetID", String.valueOf(a.id), "AssetCode", a.code, "AssetName", a.name,
                "AssetType", b.assetType(a.type).name, "AssetStatusID", r.status, "Quantity", r.quantity, "UnitName", a.unitName,
                "ManagementUnitID", manager.id, "ManagementUnitName", manager.name, "IsValid", true,
                "Id", String.valueOf(a.id), "MaxQuantity", r.quantity);
        if (r.location != null) m.putAll(Backend.map("LocationID", r.location, "LocationName", b.location(r.location).name));
        if (r.usingUnit != null) m.putAll(Backend.map("OrganizationUnitID", r.usingUnit, "OrganizationUnitName", b.unit(r.usingUnit).name));
        if (r.employee != null) m.putAll(Backend.map("EmployeeID", r.employee, "EmployeeName", b.employee(r.employee).name));
        return m;
    }

    /** The values of a ','-separated filter field (string or number), or null when the field is absent or empty. */
    private static Set<String> set(JsonObject filter, String key) {
        String text = Backend.str(filter, key);
        if (text == null || text.isBlank()) return null;
        Set<String> values = new HashSet<>();
        for (String v : text.split(",")) if (!v.isBlank()) values.add(v.trim());
        return values;
    }

    /** Lower case without accents, for keyword matching. */
    private static String plain(String text) {
        if (text == null) return "";
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").replace('đ', 'd').replace('Đ', 'D').trim().toLowerCase(Locale.ROOT);
    }

    // ---- detail ----
    /**
     * AssetDetailResponse of the tenant's asset with that code, or a failure when there is none. IsEditable (its stock
     * locations can be picked in an allocation) is true for a quantity-managed asset in stock at one or more locations.
     */
    private Map<String, Object> detail(Backend.Session s, String code) {
        Backend.Asset a = b.seed().assets.stream().filter(x -> x.tenant == tenant(s) && x.code.equalsIgnoreCase(String.valueOf(code))).findFirst().orElse(null);
        if (a == null) {
            return Backend.map("Success", false, "ErrorCode", "AssetNotFound", "Message", "No asset has the code " + code + ".",
                    "Errors", List.of("No asset has the code " + code + "."), "ValidateInfo", List.of(), "ErrorInfo", List.of());
        }
        Backend.AssetType type = b.assetType(a.type);
        Backend.Unit manager = b.unit(a.managementUnit);
        int quantity = a.rows.stream().mapToInt(r -> r.quantity).sum();
        LocalDateTime purchased = LocalDateTime.parse(a.purchaseDate);
        Map<String, Object> asset = Backend.map("AssetID", String.valueOf(a.id), "Id", String.valueOf(a.id), "AssetCode", a.code, "AssetName", a.name, "Code", a.code, "Name", a.name,
                "AssetType", type.name, "PurchaseDate", a.purchaseDate, "ContractCode", a.contractCode, "Supplier", a.supplier,
                "SerialNumber", a.serialNumber, "Specification", a.specification, "WarrantyPeriod", String.valueOf(a.warrantyPeriod),
                "WarrantyExpiredDate", purchased.plusMonths(a.warrantyPeriod).format(DATE), "UnitName", a.unitName, "Quantity", quantity,
                "ManagementUnitID", manager.id, "ManagementUnitName", manager.name,
                "IsEditable", type.byQuantity && a.rows.stream().anyMatch(r -> r.status == 99 && r.location != null),
                "CustomField", a.custom == null ? null : new Gson().toJson(a.custom));
        List<Object> details = new ArrayList<>();
        for (Backend.Row r : a.rows) {
            details.add(Backend.map("AssetStatusID", r.status, "LocationName", r.location == null ? null : b.location(r.location).name,
                    "EmployeeName", r.employee == null ? null : b.employee(r.employee).name,
                    "UsedOrganizationUnitName", r.usingUnit == null ? null : b.unit(r.usingUnit).name, "RemainQuantity", r.quantity));
        }
        List<Object> groups = new ArrayList<>();
        for (FieldGroup g : b.seed().fieldGroups == null ? List.<FieldGroup>of() : b.seed().fieldGroups) {
            String name;
            if ("General".equals(g.type)) name = null;
            else if ("Type".equals(g.type) && g.assetType != null && g.assetType == a.type) name = type.name;
            else if ("Category".equals(g.type) && g.category != null && g.category == type.categoryId) name = type.categoryName;
            else continue;
            List<Object> fields = new ArrayList<>();
            for (Field f : g.fields) {
                fields.add(Backend.map("id", f.id, "caption", f.caption, "dataField", f.dataField, "formatType", f.formatType, "isDelete", f.deleted));
            }
            groups.add(Backend.map("Type", g.type, "Name", name, "CustomField", new Gson().toJson(Backend.map("count", String.valueOf(fields.size()), "fields", fields))));
        }
        List<Object> maintains = new ArrayList<>();
        for (Maintain m : a.maintains == null ? List.<Maintain>of() : a.maintains) maintains.add(maintain(a, m));
        return b.ok(Backend.map("Asset", List.of(asset), "Details", details, "DetailInfoOther", groups, "DetailMaintain", maintains));
    }

    /** DetailMaintainResponse keys of a schedule; the next date and the next reading follow from the last ones. */
    private static Map<String, Object> maintain(Backend.Asset a, Maintain m) {
        Map<String, Object> row = Backend.map("AssetID", a.id, "AssetName", a.name, "Description", m.description, "MaintainType", m.type);
        if (m.type != 1) {
            LocalDateTime last = LocalDateTime.parse(m.last != null ? m.last : m.start);
            LocalDateTime next = switch (m.repeatType) {
                case 2 -> last.plusMonths(1);
                case 3 -> last.plusMonths(3);
                case 4 -> last.plusMonths(6);
                case 5 -> last.plusYears(1);
                default -> switch (m.repeatUnit) {
                    case 0 -> last.plusDays(m.repeatNumber);
                    case 1 -> last.plusWeeks(m.repeatNumber);
                    case 3 -> last.plusMonths(3L * m.repeatNumber);
                    case 4 -> last.plusYears(m.repeatNumber);
                    default -> last.plusMonths(m.repeatNumber);
                };
            };
            row.putAll(Backend.map("RepeatType", m.repeatType, "RepeatOptionNumber", m.repeatNumber, "RepeatOptionUnitID", m.repeatUnit,
                    "StartMaintainDate", m.start, "LastMaintainDate", m.last, "NextMaintainDate", next.format(DATE)));
        }
        if (m.type != 0) {
            int last = m.lastQuantity != null ? m.lastQuantity : m.quantityStart;
            row.putAll(Backend.map("UnitName", m.unitName, "QuantityStart", m.quantityStart, "QuantityStep", m.quantityStep,
                    "Quantity", m.quantity, "LastQuantity", m.lastQuantity, "NextQuantity", last + m.quantityStep));
        }
        return row;
    }

    // ---- filter lists ----
    /** OrganizationUnitResponse rows of the tenant's units under the MISACodeID (only management units when asked), in tree order. */
    private List<Object> units(Backend.Session s, String misa, boolean managementOnly) {
        List<Backend.Unit> units = new ArrayList<>();
        for (Backend.Unit u : b.seed().units) {
            if (u.tenant == tenant(s) && !u.inactive && b.inUnit(u.id, misa) && (!managementOnly || u.management)) units.add(u);
        }
        units.sort(Comparator.comparing(b::path));
        List<Object> rows = new ArrayList<>();
        for (Backend.Unit u : units) {
            boolean parent = units.stream().anyMatch(c -> c.parent != null && c.parent == u.id);
            rows.add(Backend.map("OrganizationUnitID", u.id, "OrganizationUnitCode", u.code, "OrganizationUnitName", u.name, "ParentID", u.parent,
                    "OrganizationUnitParentName", u.parent == null ? null : b.unit(u.parent).name, "IsParent", parent,
                    "IsManagementUnit", u.management, "MISACodeID", b.path(u), "Inactive", u.inactive, "SortOrder", rows.size()));
        }
        return rows;
    }

    /** LocationLevelResponse rows of the tenant's locations, in tree order. */
    private List<Object> locations(Backend.Session s) {
        List<Backend.Location> locations = new ArrayList<>(b.seed().locations.stream().filter(l -> l.tenant == tenant(s)).toList());
        locations.sort(Comparator.comparing(b::path));
        List<Object> rows = new ArrayList<>();
        for (Backend.Location l : locations) {
            boolean parent = locations.stream().anyMatch(c -> c.parent != null && c.parent == l.id);
            rows.add(Backend.map("LocationID", l.id, "LocationCode", l.code, "LocationName", l.name, "ParentID", l.parent,
                    "MISACodeID", b.path(l), "IsParent", parent));
        }
        return rows;
    }

    /** AssetTypeResponse rows of the tenant's asset types, by name. */
    private List<Object> types(Backend.Session s) {
        List<Object> rows = new ArrayList<>();
        b.seed().assetTypes.stream().filter(t -> t.tenant == tenant(s)).sorted(Comparator.comparing((Backend.AssetType t) -> t.name)).forEach(t ->
                rows.add(Backend.map("AssetTypeID", t.id, "AssetTypeCode", t.code, "AssetTypeName", t.name, "AssetCategoryID", t.categoryId,
                        "AssetCategoryName", t.categoryName, "IsByQuantity", t.byQuantity, "Inactive", false, "SortOrder", rows.size())));
        return rows;
    }
}
