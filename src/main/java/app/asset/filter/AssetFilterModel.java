/*
 * Holds asset filter criteria. Only the six fields with Gson key names are non-transient, so under
 * Gson's default handling only they go into the JSON; names and picked response objects stay in
 * memory only. Status and type selections are stored as comma-separated id strings in
 * assetStatusId and assetTypeId. Each LazyDelegate pairs a setter that joins a list into that
 * string with a getter that splits it back, so the string field is the state both sides share.
 * equals, hashCode and toString cover the thirteen constructor fields but not the delegates.
 */
package app.asset.filter;

import allocation.process.AssetTypeResponse;
import allocation.process.LocationLevelResponse;
import allocation.process.OrganizationUnitResponse;
import app.asset.enums.AssetStatus;
import app.cache.LazyDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import com.google.gson.annotations.SerializedName;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class AssetFilterModel {
    /**
     * Property references for statusIdList and typeList, in that order, matching the order of the
     * two delegate fields below.
     */
    public static final KProperty[] delegatedProperties;
    @SerializedName("AssetName")
    public String assetName;
    @SerializedName("AssetStatusID")
    public String assetStatusId;
    /**
     * Transient, like every field here without a key name, so Gson's default handling leaves it
     * out and it lives only next to its id field.
     */
    public transient String assetStatusName;
    @SerializedName("AssetTypeID")
    public String assetTypeId;
    public transient String assetTypeName;
    @SerializedName("LocationCode")
    public String locationCode;
    public transient LocationLevelResponse location;
    @SerializedName("ManagementUnitCode")
    public String managementUnitCode;
    public transient String managementUnitName;
    public transient OrganizationUnitResponse unitManagement;
    public transient OrganizationUnitResponse unitUse;
    @SerializedName("UsedOrganizationUnitCode")
    public String usedOrganizationUnitCode;
    public transient String usedOrganizationUnitName;
    /**
     * Built at the end of the main constructor from StatusIdListSetter and StatusIdListGetter,
     * both of which work on assetStatusId.
     */
    public final transient LazyDelegate statusIdListDelegate;
    /**
     * Built from TypeListSetter and TypeListGetter, which write assetTypeId and assetTypeName and
     * read only assetTypeId.
     */
    public final transient LazyDelegate typeListDelegate;

    // Property references for the two delegated list properties
    static {
        // Each reference names the Kotlin property and its JVM getter signature, which returns
        // ArrayList.
        KProperty statusIdListProperty = Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AssetFilterModel.class), "statusIdList", "getStatusIdList()Ljava/util/ArrayList;"));
        KProperty typeListProperty = Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AssetFilterModel.class), "typeList", "getTypeList()Ljava/util/ArrayList;"));
        delegatedProperties = new KProperty[]{statusIdListProperty, typeListProperty};
    }

    /**
     * Stores every value as given, nulls included, then builds the delegates. The local classes
     * capture this instance, so each model gets its own delegate pair that reads and writes its
     * own fields.
     */
    public AssetFilterModel(String assetName, String assetStatusId, String assetTypeId, String locationCode, String managementUnitCode, String usedOrganizationUnitCode, String assetStatusName, String assetTypeName, String managementUnitName, String usedOrganizationUnitName, LocationLevelResponse location, OrganizationUnitResponse unitManagement, OrganizationUnitResponse unitUse) {
        this.assetName = assetName;
        this.assetStatusId = assetStatusId;
        this.assetTypeId = assetTypeId;
        this.locationCode = locationCode;
        this.managementUnitCode = managementUnitCode;
        this.usedOrganizationUnitCode = usedOrganizationUnitCode;
        this.assetStatusName = assetStatusName;
        this.assetTypeName = assetTypeName;
        this.managementUnitName = managementUnitName;
        this.usedOrganizationUnitName = usedOrganizationUnitName;
        this.location = location;
        this.unitManagement = unitManagement;
        this.unitUse = unitUse;
        // Joins status codes with commas and no spaces, so codes 3 and 5 give "3,5". A null list
        // sets assetStatusId to null, and a null element becomes "null" through CodeStringMapper.
        // A limit of -1 means no truncation, so "..." never appears.
        final class StatusIdListSetter extends Lambda<Unit> implements Function1<ArrayList<AssetStatus>, Unit> {
            public StatusIdListSetter() {
                super(1);
            }

            @Override
            public Unit invoke(ArrayList<AssetStatus> arrayList) {
                AssetFilterModel.this.assetStatusId = arrayList != null ? CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", CodeStringMapper.INSTANCE) : null;
                return Unit.INSTANCE;
            }
        }
        // Rebuilds the status list from assetStatusId. Null or empty text gives a new empty list;
        // otherwise each comma part is parsed and matched against the AssetStatus codes.
        final class StatusIdListGetter extends Lambda<ArrayList<AssetStatus>> implements Function0<ArrayList<AssetStatus>> {
            public StatusIdListGetter() {
                super(0);
            }

            @Override
            public ArrayList<AssetStatus> invoke() {
                ArrayList<AssetStatus> result;
                String currentIds = AssetFilterModel.this.assetStatusId;
                if (currentIds != null && currentIds.length() != 0) {
                    String ids = AssetFilterModel.this.assetStatusId;
                    List statuses;
                    if (ids != null) {
                        // Splits on commas only. toIntOrNull does not trim, so a part such as " 5"
                        // parses to null; the spaceless form the setter writes is what parses
                        // cleanly.
                        Iterable parts = StringsKt.split(ids, new String[]{","}, false, 0);
                        ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                        for (String part : (Iterable<String>) parts) {
                            Integer id = StringsKt.toIntOrNull(part);
                            // First status whose code matches the parsed id, or null
                            AssetStatus found = null;
                            // Scans every constant for each part. A part that is not a number, or
                            // has no matching code, adds null, so "3,x" gives [status with code 3,
                            // null] when that code exists.
                            for (AssetStatus status : AssetStatus.values()) {
                                if (id != null && status.code == id.intValue()) {
                                    found = status;
                                    break;
                                }
                            }
                            // Adds one entry per part, in order and with duplicates kept, so the
                            // list size equals the part count.
                            mapped.add(found);
                        }
                        statuses = CollectionsKt.toMutableList(mapped);
                    } else {
                        statuses = null;
                    }
                    // The list is returned only if it is an ArrayList; any other List type gives
                    // null instead of a failed cast.
                    result = statuses instanceof ArrayList ? (ArrayList<AssetStatus>) statuses : null;
                } else {
                    // No selection reads back as an empty list, not null.
                    result = new ArrayList<>();
                }
                return result;
            }
        }
        this.statusIdListDelegate = new LazyDelegate<>(new StatusIdListSetter(), new StatusIdListGetter());
        // Writes two fields from one list: ids joined by "," into assetTypeId and names joined by
        // ", " into assetTypeName. A null list sets both to null, and [null] gives "null" and "".
        final class TypeListSetter extends Lambda<Unit> implements Function1<ArrayList<AssetTypeResponse>, Unit> {
            public TypeListSetter() {
                super(1);
            }

            @Override
            public Unit invoke(ArrayList<AssetTypeResponse> arrayList) {
                AssetFilterModel.this.assetTypeId = arrayList != null ? CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", AssetTypeIdMapper.INSTANCE) : null;
                AssetFilterModel.this.assetTypeName = arrayList != null ? CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", ManagementUnitNameMapper.INSTANCE) : null;
                return Unit.INSTANCE;
            }
        }
        // Follows the same empty, split and cast rules as the status getter but reads only
        // assetTypeId, so the objects it builds get no names from assetTypeName.
        final class TypeListGetter extends Lambda<ArrayList<AssetTypeResponse>> implements Function0<ArrayList<AssetTypeResponse>> {
            public TypeListGetter() {
                super(0);
            }

            @Override
            public ArrayList<AssetTypeResponse> invoke() {
                ArrayList<AssetTypeResponse> result;
                String currentIds = AssetFilterModel.this.assetTypeId;
                if (currentIds != null && currentIds.length() != 0) {
                    String ids = AssetFilterModel.this.assetTypeId;
                    List types;
                    if (ids != null) {
                        Iterable parts = StringsKt.split(ids, new String[]{","}, false, 0);
                        ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                        for (String part : (Iterable<String>) parts) {
                            // Passes the parsed id as the fifth argument, or null when the part is
                            // not a number, with null in every other slot.
                            mapped.add(new AssetTypeResponse(null, null, null, null, StringsKt.toIntOrNull(part), null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, 524271));
                        }
                        types = CollectionsKt.toMutableList(mapped);
                    } else {
                        types = null;
                    }
                    result = types instanceof ArrayList ? (ArrayList<AssetTypeResponse>) types : null;
                } else {
                    result = new ArrayList<>();
                }
                return result;
            }
        }
        this.typeListDelegate = new LazyDelegate<>(new TypeListSetter(), new TypeListGetter());
    }

    /**
     * For example, mask 6 nulls assetStatusId and assetTypeId and keeps the other eleven values.
     */
    public AssetFilterModel(String assetName, String assetStatusId, String assetTypeId, String locationCode, String managementUnitCode, String usedOrganizationUnitCode, String assetStatusName, String assetTypeName, String managementUnitName, String usedOrganizationUnitName, LocationLevelResponse location, OrganizationUnitResponse unitManagement, OrganizationUnitResponse unitUse, int mask) {
        // Each value follows its mask bit; a set bit gives the default of null
        this((mask & 1) != 0 ? null : assetName, (mask & 2) != 0 ? null : assetStatusId, (mask & 4) != 0 ? null : assetTypeId, (mask & 8) != 0 ? null : locationCode, (mask & 16) != 0 ? null : managementUnitCode, (mask & 32) != 0 ? null : usedOrganizationUnitCode, (mask & 64) != 0 ? null : assetStatusName, (mask & 128) != 0 ? null : assetTypeName, (mask & 256) != 0 ? null : managementUnitName, (mask & 512) != 0 ? null : usedOrganizationUnitName, (mask & 1024) != 0 ? null : location, (mask & 2048) != 0 ? null : unitManagement, (mask & 4096) != 0 ? null : unitUse);
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance returns true at once. Otherwise all thirteen fields, transient ones
        // included, must match by null-safe equality; the delegates are not compared.
        if (this != obj) {
            return (obj instanceof AssetFilterModel) && Intrinsics.areEqual(this.assetName, ((AssetFilterModel) obj).assetName) && Intrinsics.areEqual(this.assetStatusId, ((AssetFilterModel) obj).assetStatusId) && Intrinsics.areEqual(this.assetTypeId, ((AssetFilterModel) obj).assetTypeId) && Intrinsics.areEqual(this.locationCode, ((AssetFilterModel) obj).locationCode) && Intrinsics.areEqual(this.managementUnitCode, ((AssetFilterModel) obj).managementUnitCode) && Intrinsics.areEqual(this.usedOrganizationUnitCode, ((AssetFilterModel) obj).usedOrganizationUnitCode) && Intrinsics.areEqual(this.assetStatusName, ((AssetFilterModel) obj).assetStatusName) && Intrinsics.areEqual(this.assetTypeName, ((AssetFilterModel) obj).assetTypeName) && Intrinsics.areEqual(this.managementUnitName, ((AssetFilterModel) obj).managementUnitName) && Intrinsics.areEqual(this.usedOrganizationUnitName, ((AssetFilterModel) obj).usedOrganizationUnitName) && Intrinsics.areEqual(this.location, ((AssetFilterModel) obj).location) && Intrinsics.areEqual(this.unitManagement, ((AssetFilterModel) obj).unitManagement) && Intrinsics.areEqual(this.unitUse, ((AssetFilterModel) obj).unitUse);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same thirteen fields as equals in the same order, counting null as 0 and
        // multiplying the running value by 31 before adding each next field.
        String assetName = this.assetName;
        int hashCode = (assetName != null ? assetName.hashCode() : 0) * 31;
        String assetStatusId = this.assetStatusId;
        int hashCode2 = (hashCode + (assetStatusId != null ? assetStatusId.hashCode() : 0)) * 31;
        String assetTypeId = this.assetTypeId;
        int hashCode3 = (hashCode2 + (assetTypeId != null ? assetTypeId.hashCode() : 0)) * 31;
        String locationCode = this.locationCode;
        int hashCode4 = (hashCode3 + (locationCode != null ? locationCode.hashCode() : 0)) * 31;
        String managementUnitCode = this.managementUnitCode;
        int hashCode5 = (hashCode4 + (managementUnitCode != null ? managementUnitCode.hashCode() : 0)) * 31;
        String usedOrganizationUnitCode = this.usedOrganizationUnitCode;
        int hashCode6 = (hashCode5 + (usedOrganizationUnitCode != null ? usedOrganizationUnitCode.hashCode() : 0)) * 31;
        String assetStatusName = this.assetStatusName;
        int hashCode7 = (hashCode6 + (assetStatusName != null ? assetStatusName.hashCode() : 0)) * 31;
        String assetTypeName = this.assetTypeName;
        int hashCode8 = (hashCode7 + (assetTypeName != null ? assetTypeName.hashCode() : 0)) * 31;
        String managementUnitName = this.managementUnitName;
        int hashCode9 = (hashCode8 + (managementUnitName != null ? managementUnitName.hashCode() : 0)) * 31;
        String usedOrganizationUnitName = this.usedOrganizationUnitName;
        int hashCode10 = (hashCode9 + (usedOrganizationUnitName != null ? usedOrganizationUnitName.hashCode() : 0)) * 31;
        LocationLevelResponse locationLevelResponse = this.location;
        int hashCode11 = (hashCode10 + (locationLevelResponse != null ? locationLevelResponse.hashCode() : 0)) * 31;
        OrganizationUnitResponse unitManagement = this.unitManagement;
        int hashCode12 = (hashCode11 + (unitManagement != null ? unitManagement.hashCode() : 0)) * 31;
        OrganizationUnitResponse unitUse = this.unitUse;
        return hashCode12 + (unitUse != null ? unitUse.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the thirteen fields in declaration order. A null prints as "null".
        StringBuilder sb = new StringBuilder("AssetFilterModel(assetName=");
        sb.append(this.assetName);
        sb.append(", assetStatusID=");
        sb.append(this.assetStatusId);
        sb.append(", assetTypeID=");
        sb.append(this.assetTypeId);
        sb.append(", locationCode=");
        sb.append(this.locationCode);
        sb.append(", managementUnitCode=");
        sb.append(this.managementUnitCode);
        sb.append(", usedOrganizationUnitCode=");
        sb.append(this.usedOrganizationUnitCode);
        sb.append(", assetStatusName=");
        sb.append(this.assetStatusName);
        sb.append(", assetTypeName=");
        sb.append(this.assetTypeName);
        sb.append(", managementUnitName=");
        sb.append(this.managementUnitName);
        sb.append(", usedOrganizationUnitName=");
        sb.append(this.usedOrganizationUnitName);
        sb.append(", location=");
        sb.append(this.location);
        sb.append(", unitManagement=");
        sb.append(this.unitManagement);
        sb.append(", unitUse=");
        sb.append(this.unitUse);
        sb.append(")");
        return sb.toString();
    }

    public AssetFilterModel() {
        // Mask 8191 sets all thirteen bits, 1 through 4096, so every field starts null before the
        // delegates are built.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191);
    }
}
