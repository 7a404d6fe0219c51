/*
 * Holds the search criteria for an after-audit asset list: a key search plus six status strings,
 * each a comma-separated list of numeric codes, which Gson sends under the keys in the
 * SerializedName annotations. Five transient LazyDelegate fields give typed list views of those
 * strings. A getter lambda parses a string into a list, and a setter lambda joins a list back into
 * the string. hasCriteria, equals, hashCode, toString and copy read only the strings, never the
 * lists.
 */
package app.asset.filter;

import allocation.process.AssetTypeResponse;
import app.asset.enums.DifferenceState;
import app.cache.LazyDelegate;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class AfterAuditFilterModel {
    /**
     * Holds the KProperty handles passed to the delegates on each get and set: 0 typeList, 1
     * quantityList, 2 statusDiffList, 3 userInfoList, 4 locationList. This numbering is separate
     * from the FilterField index.
     */
    public static final KProperty[] propertyRefs;
    /**
     * Is transient, so Gson leaves it out of the JSON. It holds the display names that the type
     * list setter writes alongside statusType.
     */
    public transient String assetTypeName;
    @SerializedName("KeySearch")
    public String keySearch;
    /**
     * The index passed to FilterFieldSetter and FilterFieldGetter picks the status string: 0
     * statusLocation, 1 statusQuantity, 2 statusDiff, 3 statusUseInfo.
     */
    public final transient LazyDelegate locationList$delegate = new LazyDelegate<>(new FilterFieldSetter(0, this), new FilterFieldGetter(0, this));
    public final transient LazyDelegate quantityList$delegate = new LazyDelegate<>(new FilterFieldSetter(1, this), new FilterFieldGetter(1, this));
    public final transient LazyDelegate statusDiffList$delegate = new LazyDelegate<>(new FilterFieldSetter(2, this), new FilterFieldGetter(2, this));
    @SerializedName("StatusLocation")
    public String statusLocation;
    @SerializedName("StatusQuantity")
    public String statusQuantity;
    @SerializedName("StatusUseInfo")
    public String statusUseInfo;
    /**
     * Is assigned at the end of the constructor, because its setter and getter are local classes
     * declared there.
     */
    public final transient LazyDelegate typeList$delegate;
    @SerializedName("StatusType")
    public String statusType;
    public final transient LazyDelegate userInfoList$delegate = new LazyDelegate<>(new FilterFieldSetter(3, this), new FilterFieldGetter(3, this));
    @SerializedName("StatusAudit")
    public String statusAudit;
    @SerializedName("StatusDiff")
    public String statusDiff;

    static {
        // Filled once when the class loads. The accessors below index into this order.
        KProperty[] refs = new KProperty[5];
        PropertyReference1Impl typeListRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AfterAuditFilterModel.class), "typeList", "getTypeList()Ljava/util/ArrayList;");
        refs[0] = Reflection.property1(typeListRef);
        PropertyReference1Impl quantityListRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AfterAuditFilterModel.class), "quantityList", "getQuantityList()Ljava/util/ArrayList;");
        refs[1] = Reflection.property1(quantityListRef);
        PropertyReference1Impl statusDiffListRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AfterAuditFilterModel.class), "statusDiffList", "getStatusDiffList()Ljava/util/ArrayList;");
        refs[2] = Reflection.property1(statusDiffListRef);
        PropertyReference1Impl userInfoListRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AfterAuditFilterModel.class), "userInfoList", "getUserInfoList()Ljava/util/ArrayList;");
        refs[3] = Reflection.property1(userInfoListRef);
        PropertyReference1Impl locationListRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AfterAuditFilterModel.class), "locationList", "getLocationList()Ljava/util/ArrayList;");
        refs[4] = Reflection.property1(locationListRef);
        propertyRefs = refs;
    }

    public AfterAuditFilterModel(String keySearch, String statusQuantity, String statusUseInfo, String statusLocation, String statusDiff, String statusType, String statusAudit, String assetTypeName) {
        // Only the six status strings are checked, and a null one throws before any field is set.
        // keySearch and assetTypeName may be null.
        Intrinsics.checkParameterIsNotNull(statusQuantity, "StatusQuantity");
        Intrinsics.checkParameterIsNotNull(statusUseInfo, "StatusUseInfo");
        Intrinsics.checkParameterIsNotNull(statusLocation, "StatusLocation");
        Intrinsics.checkParameterIsNotNull(statusDiff, "StatusDiff");
        Intrinsics.checkParameterIsNotNull(statusType, "StatusType");
        Intrinsics.checkParameterIsNotNull(statusAudit, "StatusAudit");
        this.keySearch = keySearch;
        this.statusQuantity = statusQuantity;
        this.statusUseInfo = statusUseInfo;
        this.statusLocation = statusLocation;
        this.statusDiff = statusDiff;
        this.statusType = statusType;
        this.statusAudit = statusAudit;
        this.assetTypeName = assetTypeName;
        // Writes the selected asset types back as comma-separated ids and their joined names.
        final class TypeListSetter extends Lambda implements Function1 {
            TypeListSetter() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                ArrayList list = (ArrayList) obj;
                AfterAuditFilterModel model = AfterAuditFilterModel.this;
                // Joins ids with a comma and no limit (-1). A null list clears statusType to the
                // empty string. A null id becomes the text null, which the getter reads back as a
                // null number.
                String types = list != null ? CollectionsKt.joinToString(list, ",", "", "", -1, "...", OrganizationUnitIdMapper.INSTANCE) : "";
                Objects.requireNonNull(model);
                Intrinsics.checkParameterIsNotNull(types, "<set-?>");
                model.statusType = types;
                // Joins names with a comma and a space. A null list leaves assetTypeName null. For
                // ids 3 and 7 named A and B, this gives statusType "3,7" and assetTypeName "A, B".
                AfterAuditFilterModel.this.assetTypeName = list != null ? CollectionsKt.joinToString(list, ", ", "", "", -1, "...", OrganizationUnitNameMapper.INSTANCE) : null;
                return Unit.INSTANCE;
            }
        }
        // Rebuilds the asset type list from the comma-separated ids in statusType.
        final class TypeListGetter extends Lambda implements Function0 {
            TypeListGetter() {
                super(0);
            }

            @Override
            public Object invoke() {
                ArrayList list;
                // The empty check matters, because splitting an empty string yields one empty
                // part, which would become one entry with a null number.
                if (AfterAuditFilterModel.this.statusType.length() > 0) {
                    Iterable parts = StringsKt.split(AfterAuditFilterModel.this.statusType, new String[]{","}, false, 0);
                    ArrayList types = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                    for (String part : (Iterable<String>) parts) {
                        // Only the parsed number is filled in, so rebuilt entries carry no names,
                        // and a part that is not an integer gives null. For "3,7" the list holds
                        // two entries, built from 3 and 7.
                        types.add(new AssetTypeResponse(null, null, null, null, StringsKt.toIntOrNull(part), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 524271));
                    }
                    list = (ArrayList) CollectionsKt.toMutableList(types);
                } else {
                    list = new ArrayList<>();
                }
                return list;
            }
        }
        this.typeList$delegate = new LazyDelegate<>(new TypeListSetter(), new TypeListGetter());
    }

    public AfterAuditFilterModel(String keySearch, String statusQuantity, String statusUseInfo, String statusLocation, String statusDiff, String statusType, String statusAudit, String assetTypeName, int mask) {
        // Each value whose mask bit is set takes its default: "" for the statuses and null for
        // keySearch (bit 1) and assetTypeName (bit 128). The others keep the passed values.
        this((mask & 1) != 0 ? null : keySearch, (mask & 2) != 0 ? "" : statusQuantity, (mask & 4) != 0 ? "" : statusUseInfo, (mask & 8) != 0 ? "" : statusLocation, (mask & 16) != 0 ? "" : statusDiff, (mask & 32) != 0 ? "" : statusType, (mask & 64) != 0 ? "" : statusAudit, (mask & 128) != 0 ? null : assetTypeName);
    }

    public final ArrayList<DifferenceState> getLocationList() {
        // Index 4 is locationList in propertyRefs, even though its FilterField index is 0.
        return (ArrayList) this.locationList$delegate.getValue(propertyRefs[4]);
    }

    public final ArrayList<DifferenceState> getQuantityList() {
        return (ArrayList) this.quantityList$delegate.getValue(propertyRefs[1]);
    }

    public final ArrayList<DifferenceState> getUserInfoList() {
        return (ArrayList) this.userInfoList$delegate.getValue(propertyRefs[3]);
    }

    /**
     * keySearch counts only when it is non-null and non-empty.
     */
    public final boolean hasCriteria() {
        CharSequence keySearch = this.keySearch;
        // Relies on the status strings being non-null, which the constructor enforces.
        // assetTypeName is not consulted. The default model returns false, while a model whose
        // only set value is statusType "3" returns true.
        return !(keySearch == null || keySearch.length() == 0) || (this.statusQuantity.length() > 0) || (this.statusUseInfo.length() > 0) || (this.statusLocation.length() > 0) || (this.statusDiff.length() > 0) || (this.statusType.length() > 0) || (this.statusAudit.length() > 0);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the eight stored values, assetTypeName included, but not the delegates. Two
        // models with the same strings are therefore equal whatever lists were last read from
        // them.
        if (this != obj) {
            if (obj instanceof AfterAuditFilterModel) {
                AfterAuditFilterModel afterAuditFilterModel = (AfterAuditFilterModel) obj;
                if (Intrinsics.areEqual(this.keySearch, afterAuditFilterModel.keySearch) && Intrinsics.areEqual(this.statusQuantity, afterAuditFilterModel.statusQuantity) && Intrinsics.areEqual(this.statusUseInfo, afterAuditFilterModel.statusUseInfo) && Intrinsics.areEqual(this.statusLocation, afterAuditFilterModel.statusLocation) && Intrinsics.areEqual(this.statusDiff, afterAuditFilterModel.statusDiff) && Intrinsics.areEqual(this.statusType, afterAuditFilterModel.statusType) && Intrinsics.areEqual(this.statusAudit, afterAuditFilterModel.statusAudit) && Intrinsics.areEqual(this.assetTypeName, afterAuditFilterModel.assetTypeName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String keySearch = this.keySearch;
        int i = 0;
        // Uses the same 31-based fold over the eight values that equals compares. With every value
        // at its default, each term is 0 (null or "".hashCode()), so the result is 0.
        int result = (keySearch != null ? keySearch.hashCode() : 0) * 31;
        String statusQuantity = this.statusQuantity;
        result = (result + (statusQuantity != null ? statusQuantity.hashCode() : 0)) * 31;
        String statusUseInfo = this.statusUseInfo;
        result = (result + (statusUseInfo != null ? statusUseInfo.hashCode() : 0)) * 31;
        String statusLocation = this.statusLocation;
        result = (result + (statusLocation != null ? statusLocation.hashCode() : 0)) * 31;
        String statusDiff = this.statusDiff;
        result = (result + (statusDiff != null ? statusDiff.hashCode() : 0)) * 31;
        String statusType = this.statusType;
        result = (result + (statusType != null ? statusType.hashCode() : 0)) * 31;
        String statusAudit = this.statusAudit;
        result = (result + (statusAudit != null ? statusAudit.hashCode() : 0)) * 31;
        String assetTypeName = this.assetTypeName;
        if (assetTypeName != null) {
            i = assetTypeName.hashCode();
        }
        return result + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AfterAuditFilterModel(keySearch=");
        builder.append(this.keySearch);
        builder.append(", StatusQuantity=");
        builder.append(this.statusQuantity);
        builder.append(", StatusUseInfo=");
        builder.append(this.statusUseInfo);
        builder.append(", StatusLocation=");
        builder.append(this.statusLocation);
        builder.append(", StatusDiff=");
        builder.append(this.statusDiff);
        builder.append(", StatusType=");
        builder.append(this.statusType);
        builder.append(", StatusAudit=");
        builder.append(this.statusAudit);
        builder.append(", assetTypeName=");
        return builder.append(this.assetTypeName).append(")").toString();
    }

    public AfterAuditFilterModel() {
        // Mask 255 sets all eight bits, so keySearch and assetTypeName start null and the six
        // statuses start empty.
        this(null, null, null, null, null, null, null, null, 255);
    }

    public final void setQuantityList(ArrayList<DifferenceState> list) {
        // This delegate was built with FilterFieldSetter index 1, which joins the codes into
        // statusQuantity. A null list stores "".
        this.quantityList$delegate.setValue(propertyRefs[1], list);
    }

    public final ArrayList<DifferenceState> getStatusDiffList() {
        return (ArrayList) this.statusDiffList$delegate.getValue(propertyRefs[2]);
    }

    public final void setStatusDiffList(ArrayList<DifferenceState> list) {
        // This delegate's setter has index 2 and writes statusDiff.
        this.statusDiffList$delegate.setValue(propertyRefs[2], list);
    }

    public final void setUserInfoList(ArrayList<DifferenceState> list) {
        // This delegate's setter has index 3 and writes statusUseInfo.
        this.userInfoList$delegate.setValue(propertyRefs[3], list);
    }

    public final void setLocationList(ArrayList<DifferenceState> list) {
        // This delegate's setter has index 0 and writes statusLocation.
        this.locationList$delegate.setValue(propertyRefs[4], list);
    }

    /**
     * A new model with the same values; its list delegates start fresh from the status strings.
     */
    public final AfterAuditFilterModel copy() {
        // Passes the eight values through the main constructor, so a status string that was set to
        // null after construction would throw there.
        return new AfterAuditFilterModel(this.keySearch, this.statusQuantity, this.statusUseInfo, this.statusLocation, this.statusDiff, this.statusType, this.statusAudit, this.assetTypeName);
    }
}
