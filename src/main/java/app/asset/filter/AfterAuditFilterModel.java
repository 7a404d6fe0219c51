package app.asset.filter;

import allocation.process.AssetTypeResponse;
import app.asset.enums.DifferenceState;
import app.cache.LazyDelegate;

import java.util.ArrayList;
import java.util.Objects;

import w0.p.c.r;
import w0.p.c.s;

/**
 * The status strings are the stored state. The list views are derived from them and written back
 * into them through the delegates, so both must keep the same format.
 */
public final class AfterAuditFilterModel {
    /**
     * Order matters: typeList 0, quantityList 1, statusDiffList 2, userInfoList 3, locationList 4.
     * The getters below index into this array, and these positions differ from the setter/getter
     * indices.
     */
    public static final w0.s.g[] propertyRefs;
    public transient String assetTypeName;
    @s0.j.c.e0.b("KeySearch")
    public String keySearch;
    /**
     * The delegates are transient so they stay out of the serialized form. Setter/getter index 0
     * is statusLocation, 1 statusQuantity, 2 statusDiff and 3 statusUseInfo.
     */
    public final transient LazyDelegate locationList$delegate = new LazyDelegate<>(new FilterFieldSetter(0, this), new FilterFieldGetter(0, this));
    public final transient LazyDelegate quantityList$delegate = new LazyDelegate<>(new FilterFieldSetter(1, this), new FilterFieldGetter(1, this));
    public final transient LazyDelegate statusDiffList$delegate = new LazyDelegate<>(new FilterFieldSetter(2, this), new FilterFieldGetter(2, this));
    @s0.j.c.e0.b("StatusLocation")
    public String statusLocation;
    @s0.j.c.e0.b("StatusQuantity")
    public String statusQuantity;
    @s0.j.c.e0.b("StatusUseInfo")
    public String statusUseInfo;
    /**
     * Assigned at the end of the constructor, because its setter and getter are local classes
     * declared there.
     */
    public final transient LazyDelegate typeList$delegate;
    @s0.j.c.e0.b("StatusType")
    public String statusType;
    public final transient LazyDelegate userInfoList$delegate = new LazyDelegate<>(new FilterFieldSetter(3, this), new FilterFieldGetter(3, this));
    @s0.j.c.e0.b("StatusAudit")
    public String statusAudit;
    @s0.j.c.e0.b("StatusDiff")
    public String statusDiff;

    static {
        w0.s.g[] refs = new w0.s.g[5];
        w0.p.c.k typeListRef = new w0.p.c.k(r.a(AfterAuditFilterModel.class), "typeList", "getTypeList()Ljava/util/ArrayList;");
        s factory = r.a;
        Objects.requireNonNull(factory);
        refs[0] = typeListRef;
        w0.p.c.k quantityListRef = new w0.p.c.k(r.a(AfterAuditFilterModel.class), "quantityList", "getQuantityList()Ljava/util/ArrayList;");
        Objects.requireNonNull(factory);
        refs[1] = quantityListRef;
        w0.p.c.k statusDiffListRef = new w0.p.c.k(r.a(AfterAuditFilterModel.class), "statusDiffList", "getStatusDiffList()Ljava/util/ArrayList;");
        Objects.requireNonNull(factory);
        refs[2] = statusDiffListRef;
        w0.p.c.k userInfoListRef = new w0.p.c.k(r.a(AfterAuditFilterModel.class), "userInfoList", "getUserInfoList()Ljava/util/ArrayList;");
        Objects.requireNonNull(factory);
        refs[3] = userInfoListRef;
        w0.p.c.k locationListRef = new w0.p.c.k(r.a(AfterAuditFilterModel.class), "locationList", "getLocationList()Ljava/util/ArrayList;");
        Objects.requireNonNull(factory);
        refs[4] = locationListRef;
        propertyRefs = refs;
    }

    /**
     * The status strings are later read with length() and no null guard, so they must not be null.
     * keySearch and assetTypeName may be null.
     */
    public AfterAuditFilterModel(String keySearch, String statusQuantity, String statusUseInfo, String statusLocation, String statusDiff, String statusType, String statusAudit, String assetTypeName) {
        w0.p.c.h.f(statusQuantity, "StatusQuantity");
        w0.p.c.h.f(statusUseInfo, "StatusUseInfo");
        w0.p.c.h.f(statusLocation, "StatusLocation");
        w0.p.c.h.f(statusDiff, "StatusDiff");
        w0.p.c.h.f(statusType, "StatusType");
        w0.p.c.h.f(statusAudit, "StatusAudit");
        this.keySearch = keySearch;
        this.statusQuantity = statusQuantity;
        this.statusUseInfo = statusUseInfo;
        this.statusLocation = statusLocation;
        this.statusDiff = statusDiff;
        this.statusType = statusType;
        this.statusAudit = statusAudit;
        this.assetTypeName = assetTypeName;
        // Writes the selected asset types back as comma-separated ids and their joined names.
        final class TypeListSetter extends w0.p.c.i implements w0.p.b.l {
            TypeListSetter() {
                super(1);
            }

            @Override
            public Object d(Object obj) {
                ArrayList list = (ArrayList) obj;
                AfterAuditFilterModel model = AfterAuditFilterModel.this;
                // A null list clears statusType to an empty string and assetTypeName to null
                // instead of keeping the old values. A null entry contributes the text "null".
                String types = list != null ? w0.l.e.n(list, ",", null, null, 0, null, OrganizationUnitIdMapper.INSTANCE, 30) : "";
                Objects.requireNonNull(model);
                w0.p.c.h.f(types, "<set-?>");
                model.statusType = types;
                AfterAuditFilterModel.this.assetTypeName = list != null ? w0.l.e.n(list, null, null, null, 0, null, OrganizationUnitNameMapper.INSTANCE, 31) : null;
                return w0.k.a;
            }
        }
        // Rebuilds the asset type list from the comma-separated ids in statusType.
        final class TypeListGetter extends w0.p.c.i implements w0.p.b.a {
            TypeListGetter() {
                super(0);
            }

            @Override
            public Object a() {
                ArrayList list;
                // An empty statusType gives an empty list without parsing.
                if (AfterAuditFilterModel.this.statusType.length() > 0) {
                    Iterable parts = w0.u.f_2.w(AfterAuditFilterModel.this.statusType, new String[]{","}, false, 0, 6);
                    ArrayList types = new ArrayList<>(u0.a.p.a.l(parts, 10));
                    for (String part : (Iterable<String>) parts) {
                        // Each entry is built from its part alone, so display names are not
                        // recovered from statusType. assetTypeName holds them.
                        types.add(new AssetTypeResponse(null, null, null, null, w0.u.f_2.C(part), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 524271));
                    }
                    list = (ArrayList) w0.l.e.z(types);
                } else {
                    list = new ArrayList<>();
                }
                return list;
            }
        }
        this.typeList$delegate = new LazyDelegate<>(new TypeListSetter(), new TypeListGetter());
    }

    public AfterAuditFilterModel(String keySearch, String statusQuantity, String statusUseInfo, String statusLocation, String statusDiff, String statusType, String statusAudit, String assetTypeName, int mask) {
        // The passed values are not used. Each status becomes "" when its mask bit is set and null
        // otherwise, and keySearch and assetTypeName always start null. Bits 1 and 128 are read
        // below but change nothing.
        this(null, (mask & 2) != 0 ? "" : null, (mask & 4) != 0 ? "" : null, (mask & 8) != 0 ? "" : null, (mask & 16) != 0 ? "" : null, (mask & 32) != 0 ? "" : null, (mask & 64) != 0 ? "" : null, null);
        int keySearchFlag = mask & 1;
        int assetTypeNameFlag = mask & 128;
    }

    public final ArrayList<DifferenceState> getLocationList() {
        // Index 4 is locationList in propertyRefs, not the delegate index 0.
        return (ArrayList) this.locationList$delegate.getValue(propertyRefs[4]);
    }

    public final ArrayList<DifferenceState> getQuantityList() {
        return (ArrayList) this.quantityList$delegate.getValue(propertyRefs[1]);
    }

    public final ArrayList<DifferenceState> getUserInfoList() {
        return (ArrayList) this.userInfoList$delegate.getValue(propertyRefs[3]);
    }

    /**
     * keySearch counts only when it is non-null and non-empty. statusDiff is not checked, so a
     * filter whose only selection is a diff reports no criteria.
     */
    public final boolean hasCriteria() {
        CharSequence keySearch = this.keySearch;
        return !(keySearch == null || keySearch.length() == 0) || (this.statusQuantity.length() > 0) || (this.statusUseInfo.length() > 0) || (this.statusLocation.length() > 0) || (this.statusType.length() > 0) || (this.statusAudit.length() > 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AfterAuditFilterModel) {
                AfterAuditFilterModel afterAuditFilterModel = (AfterAuditFilterModel) obj;
                if (w0.p.c.h.a(this.keySearch, afterAuditFilterModel.keySearch) && w0.p.c.h.a(this.statusQuantity, afterAuditFilterModel.statusQuantity) && w0.p.c.h.a(this.statusUseInfo, afterAuditFilterModel.statusUseInfo) && w0.p.c.h.a(this.statusLocation, afterAuditFilterModel.statusLocation) && w0.p.c.h.a(this.statusDiff, afterAuditFilterModel.statusDiff) && w0.p.c.h.a(this.statusType, afterAuditFilterModel.statusType) && w0.p.c.h.a(this.statusAudit, afterAuditFilterModel.statusAudit) && w0.p.c.h.a(this.assetTypeName, afterAuditFilterModel.assetTypeName)) {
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
        StringBuilder builder = s0.c.a.a.a.r("AfterAuditFilterModel(keySearch=");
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
        return s0.c.a.a.a.o(builder, this.assetTypeName, ")");
    }

    public AfterAuditFilterModel() {
        // Mask 255 sets all six status fields to "" and leaves keySearch and assetTypeName null.
        this(null, null, null, null, null, null, null, null, 255);
    }
}
