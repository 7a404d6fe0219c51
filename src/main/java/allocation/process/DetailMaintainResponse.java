/*
 * Holds one maintenance record decoded by Gson, with each JSON key mapped onto a nullable field
 * through @SerializedName. Three transient LazyDelegate fields are each built from a loader given
 * this instance, and the getters reach them by passing the matching entry of
 * $$delegatedProperties. equals, hashCode and toString cover the same 30 serialized fields in the
 * same order and leave the delegates out, so two records with equal JSON data compare equal
 * whatever state their delegates are in.
 */
package allocation.process;

import app.asset.enums.DatePeriod;
import app.asset.enums.EnergyMode;
import app.asset.enums.TimePeriod;
import app.cache.LazyDelegate;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DetailMaintainResponse {

    /**
     * Each field starts null and stays null when its key is absent from the JSON, so readers must
     * handle null on every value, the Integer fields included.
     */
    @SerializedName("AssetID")
    public Integer assetID = null;

    @SerializedName("AssetName")
    public String assetName = null;

    @SerializedName("AssetTypeID")
    public Integer assetTypeID = null;

    @SerializedName("CapacityAssetQuantity")
    public Integer capacityAssetQuantity = null;

    @SerializedName("CapacityUnitID")
    public Integer capacityUnitID = null;

    @SerializedName("CapacityUnitName")
    public String capacityUnitName = null;

    /**
     * Dates arrive and stay as raw strings; this class does no parsing or format checking on them.
     */
    @SerializedName("CreatedDate")
    public String createdDate = null;

    @SerializedName("Description")
    public String description = null;

    @SerializedName("Frequency")
    public Integer frequency = null;

    @SerializedName("IsHasRaiseMaintain")
    public Integer isHasRaiseMaintain = null;

    @SerializedName("LastMaintainDate")
    public String lastMaintainDate = null;

    @SerializedName("LastQuantity")
    public Integer lastQuantity = null;

    @SerializedName("MaintainAssetID")
    public Integer maintainAssetID = null;

    @SerializedName("MaintainAssetSetupID")
    public Integer maintainAssetSetupID = null;

    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives, for example a number as Double
     * or an object as a map, and equals and hashCode then depend on that runtime type.
     */
    @SerializedName("MaintainAssetTypeSetupID")
    public Object maintainAssetTypeSetupID = null;

    @SerializedName("MaintainInputType")
    public Integer maintainInputType = null;

    @SerializedName("MaintainType")
    public Integer maintainType = null;

    @SerializedName("NextMaintainDate")
    public String nextMaintainDate = null;

    @SerializedName("NextQuantity")
    public Integer nextQuantity = null;

    @SerializedName("Quantity")
    public Integer quantity = null;

    @SerializedName("QuantityStart")
    public Integer quantityStart = null;

    @SerializedName("QuantityStep")
    public Integer quantityStep = null;

    @SerializedName("RepeatOptionNumber")
    public Integer repeatOptionNumber = null;

    @SerializedName("RepeatOptionUnitID")
    public Integer repeatOptionUnitID = null;

    @SerializedName("RepeatType")
    public Integer repeatType = null;

    @SerializedName("StartDate")
    public String startDate = null;

    @SerializedName("StartMaintainDate")
    public String startMaintainDate = null;

    @SerializedName("StartType")
    public Integer startType = null;

    @SerializedName("StartTypeAfterDay")
    public Integer startTypeAfterDay = null;

    @SerializedName("UnitName")
    public String unitName = null;

    /**
     * Gson uses a no-argument constructor when one exists, so the field initializers, including
     * the three delegates, run before JSON values are assigned.
     */
    public DetailMaintainResponse() {
    }


    /**
     * transient keeps Gson from reading or writing the delegate, and its loader is constructed
     * with this instance; getMaintainTypeEnumCache reads it through the first property reference.
     */
    public final transient LazyDelegate maintainTypeEnumCache = new LazyDelegate<>(null, new MaintainTypeEnumLoader(this), 1);

    /**
     * Built from ProcessTypeResolver with this instance; getRepeatTypeEnumCache reads it through
     * the second property reference.
     */
    public final transient LazyDelegate repeatTypeEnumCache = new LazyDelegate<>(null, new ProcessTypeResolver(this), 1);

    /**
     * Built from RepeatOptionNumberEnumLoader with this instance; it is reached through the third
     * property reference.
     */
    public final transient LazyDelegate repeatOptionNumberEnumCache = new LazyDelegate<>(null, new RepeatOptionNumberEnumLoader(this), 1);

    // Property references backing the three lazily mapped enum values.
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DetailMaintainResponse.class), "maintainTypeEnum", "getMaintainTypeEnum()Lvn/com/cyretro/c/amisasset/data/enums/MaintainTypeEnum;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DetailMaintainResponse.class), "repeatTypeEnum", "getRepeatTypeEnum()Lvn/com/cyretro/c/amisasset/data/enums/MaintainRepeatTypeEnum;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DetailMaintainResponse.class), "repeatOptionNumberEnum", "getRepeatOptionNumberEnum()Lvn/com/cyretro/c/amisasset/data/enums/MaintainRepeatOptionNumberEnum;"))};

    /**
     * Passes $$delegatedProperties[0], the maintainTypeEnum reference, so index 0 must stay paired
     * with maintainTypeEnumCache. The value is then cast to EnergyMode.
     */
    public final EnergyMode getMaintainTypeEnumCache() {
        return (EnergyMode) this.maintainTypeEnumCache.getValue($$delegatedProperties[0]);
    }

    /**
     * Index 1 pairs with repeatTypeEnumCache; reordering the array would hand the delegate the
     * wrong property reference.
     */
    public final DatePeriod getRepeatTypeEnumCache() {
        return (DatePeriod) this.repeatTypeEnumCache.getValue($$delegatedProperties[1]);
    }

    /**
     * Index 2 pairs with repeatOptionNumberEnumCache, the last entry of the three-element array.
     */
    public final TimePeriod getRepeatOptionNumberEnumCache() {
        return (TimePeriod) this.repeatOptionNumberEnumCache.getValue($$delegatedProperties[2]);
    }

    /**
     * Compares field by field rather than by identity, so decoded copies of the same record are
     * equal. Any new serialized field must be added here, in hashCode and in toString together, so
     * that equal records keep equal hashes.
     */
    public boolean equals(Object other) {
        // The same reference returns true at once, without reading any field.
        if (this != other) {
            // A null argument, or one of any other type, fails instanceof and falls through to
            // false.
            if ((other instanceof DetailMaintainResponse)) {
                DetailMaintainResponse detailMaintainResponse = (DetailMaintainResponse) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a
                // field that is null on both sides matches. The chain stops at the first field
                // that differs.
                if (Intrinsics.areEqual(this.assetID, detailMaintainResponse.assetID) && Intrinsics.areEqual(this.assetName, detailMaintainResponse.assetName) && Intrinsics.areEqual(this.assetTypeID, detailMaintainResponse.assetTypeID) && Intrinsics.areEqual(this.capacityAssetQuantity, detailMaintainResponse.capacityAssetQuantity) && Intrinsics.areEqual(this.capacityUnitID, detailMaintainResponse.capacityUnitID) && Intrinsics.areEqual(this.capacityUnitName, detailMaintainResponse.capacityUnitName) && Intrinsics.areEqual(this.createdDate, detailMaintainResponse.createdDate) && Intrinsics.areEqual(this.description, detailMaintainResponse.description) && Intrinsics.areEqual(this.frequency, detailMaintainResponse.frequency) && Intrinsics.areEqual(this.isHasRaiseMaintain, detailMaintainResponse.isHasRaiseMaintain) && Intrinsics.areEqual(this.lastMaintainDate, detailMaintainResponse.lastMaintainDate) && Intrinsics.areEqual(this.lastQuantity, detailMaintainResponse.lastQuantity) && Intrinsics.areEqual(this.maintainAssetID, detailMaintainResponse.maintainAssetID) && Intrinsics.areEqual(this.maintainAssetSetupID, detailMaintainResponse.maintainAssetSetupID) && Intrinsics.areEqual(this.maintainAssetTypeSetupID, detailMaintainResponse.maintainAssetTypeSetupID) && Intrinsics.areEqual(this.maintainInputType, detailMaintainResponse.maintainInputType) && Intrinsics.areEqual(this.maintainType, detailMaintainResponse.maintainType) && Intrinsics.areEqual(this.nextMaintainDate, detailMaintainResponse.nextMaintainDate) && Intrinsics.areEqual(this.nextQuantity, detailMaintainResponse.nextQuantity) && Intrinsics.areEqual(this.quantity, detailMaintainResponse.quantity) && Intrinsics.areEqual(this.quantityStart, detailMaintainResponse.quantityStart) && Intrinsics.areEqual(this.quantityStep, detailMaintainResponse.quantityStep) && Intrinsics.areEqual(this.repeatOptionNumber, detailMaintainResponse.repeatOptionNumber) && Intrinsics.areEqual(this.repeatOptionUnitID, detailMaintainResponse.repeatOptionUnitID) && Intrinsics.areEqual(this.repeatType, detailMaintainResponse.repeatType) && Intrinsics.areEqual(this.startDate, detailMaintainResponse.startDate) && Intrinsics.areEqual(this.startMaintainDate, detailMaintainResponse.startMaintainDate) && Intrinsics.areEqual(this.startType, detailMaintainResponse.startType) && Intrinsics.areEqual(this.startTypeAfterDay, detailMaintainResponse.startTypeAfterDay) && Intrinsics.areEqual(this.unitName, detailMaintainResponse.unitName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the same 30 fields in the order equals checks them. It multiplies the running total by
     * 31 before adding each next field and counts null as 0; int overflow simply wraps.
     */
    public int hashCode() {
        Integer num = this.assetID;
        // Example: if every field is null except startTypeAfterDay = 2, all earlier terms are 0.
        // hashCode29 is then 2 * 31 = 62, and with unitName null the result is 62.
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        String str = this.assetName;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Integer num2 = this.assetTypeID;
        int hashCode3 = (hashCode2 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.capacityAssetQuantity;
        int hashCode4 = (hashCode3 + (num3 != null ? num3.hashCode() : 0)) * 31;
        Integer num4 = this.capacityUnitID;
        int hashCode5 = (hashCode4 + (num4 != null ? num4.hashCode() : 0)) * 31;
        String str2 = this.capacityUnitName;
        int hashCode6 = (hashCode5 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.createdDate;
        int hashCode7 = (hashCode6 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.description;
        int hashCode8 = (hashCode7 + (str4 != null ? str4.hashCode() : 0)) * 31;
        Integer num5 = this.frequency;
        int hashCode9 = (hashCode8 + (num5 != null ? num5.hashCode() : 0)) * 31;
        Integer num6 = this.isHasRaiseMaintain;
        int hashCode10 = (hashCode9 + (num6 != null ? num6.hashCode() : 0)) * 31;
        String str5 = this.lastMaintainDate;
        int hashCode11 = (hashCode10 + (str5 != null ? str5.hashCode() : 0)) * 31;
        Integer num7 = this.lastQuantity;
        int hashCode12 = (hashCode11 + (num7 != null ? num7.hashCode() : 0)) * 31;
        Integer num8 = this.maintainAssetID;
        int hashCode13 = (hashCode12 + (num8 != null ? num8.hashCode() : 0)) * 31;
        Integer num9 = this.maintainAssetSetupID;
        int hashCode14 = (hashCode13 + (num9 != null ? num9.hashCode() : 0)) * 31;
        Object obj = this.maintainAssetTypeSetupID;
        int hashCode15 = (hashCode14 + (obj != null ? obj.hashCode() : 0)) * 31;
        Integer num10 = this.maintainInputType;
        int hashCode16 = (hashCode15 + (num10 != null ? num10.hashCode() : 0)) * 31;
        Integer num11 = this.maintainType;
        int hashCode17 = (hashCode16 + (num11 != null ? num11.hashCode() : 0)) * 31;
        String str6 = this.nextMaintainDate;
        int hashCode18 = (hashCode17 + (str6 != null ? str6.hashCode() : 0)) * 31;
        Integer num12 = this.nextQuantity;
        int hashCode19 = (hashCode18 + (num12 != null ? num12.hashCode() : 0)) * 31;
        Integer num13 = this.quantity;
        int hashCode20 = (hashCode19 + (num13 != null ? num13.hashCode() : 0)) * 31;
        Integer num14 = this.quantityStart;
        int hashCode21 = (hashCode20 + (num14 != null ? num14.hashCode() : 0)) * 31;
        Integer num15 = this.quantityStep;
        int hashCode22 = (hashCode21 + (num15 != null ? num15.hashCode() : 0)) * 31;
        Integer num16 = this.repeatOptionNumber;
        int hashCode23 = (hashCode22 + (num16 != null ? num16.hashCode() : 0)) * 31;
        Integer num17 = this.repeatOptionUnitID;
        int hashCode24 = (hashCode23 + (num17 != null ? num17.hashCode() : 0)) * 31;
        Integer num18 = this.repeatType;
        int hashCode25 = (hashCode24 + (num18 != null ? num18.hashCode() : 0)) * 31;
        String str7 = this.startDate;
        int hashCode26 = (hashCode25 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.startMaintainDate;
        int hashCode27 = (hashCode26 + (str8 != null ? str8.hashCode() : 0)) * 31;
        Integer num19 = this.startType;
        int hashCode28 = (hashCode27 + (num19 != null ? num19.hashCode() : 0)) * 31;
        Integer num20 = this.startTypeAfterDay;
        int hashCode29 = (hashCode28 + (num20 != null ? num20.hashCode() : 0)) * 31;
        String str9 = this.unitName;
        // The last field is added without the multiply, so a record whose only non-null field is
        // unitName hashes to unitName.hashCode().
        return hashCode29 + (str9 != null ? str9.hashCode() : 0);
    }

    /**
     * Lists the 30 fields in declaration order as name=value, and string concatenation prints null
     * for absent values. The delegates are not shown.
     */
    public String toString() {
        return "DetailMaintainResponse(assetID=" + this.assetID + ", assetName=" + this.assetName + ", assetTypeID=" + this.assetTypeID + ", capacityAssetQuantity=" + this.capacityAssetQuantity + ", capacityUnitID=" + this.capacityUnitID + ", capacityUnitName=" + this.capacityUnitName + ", createdDate=" + this.createdDate + ", description=" + this.description + ", frequency=" + this.frequency + ", isHasRaiseMaintain=" + this.isHasRaiseMaintain + ", lastMaintainDate=" + this.lastMaintainDate + ", lastQuantity=" + this.lastQuantity + ", maintainAssetID=" + this.maintainAssetID + ", maintainAssetSetupID=" + this.maintainAssetSetupID + ", maintainAssetTypeSetupID=" + this.maintainAssetTypeSetupID + ", maintainInputType=" + this.maintainInputType + ", maintainType=" + this.maintainType + ", nextMaintainDate=" + this.nextMaintainDate + ", nextQuantity=" + this.nextQuantity + ", quantity=" + this.quantity + ", quantityStart=" + this.quantityStart + ", quantityStep=" + this.quantityStep + ", repeatOptionNumber=" + this.repeatOptionNumber + ", repeatOptionUnitID=" + this.repeatOptionUnitID + ", repeatType=" + this.repeatType + ", startDate=" + this.startDate + ", startMaintainDate=" + this.startMaintainDate + ", startType=" + this.startType + ", startTypeAfterDay=" + this.startTypeAfterDay + ", unitName=" + this.unitName + ")";
    }
}
