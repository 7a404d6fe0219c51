/*
 * Holds one extra-info entry of an asset detail as read by Gson: a type, a name and a customField
 * string holding JSON text. That text becomes an AssetDetailOtherCustomField only on demand.
 * getCustomFieldObject asks a delegate for the object, and the delegate was built with a
 * CustomFieldLoader that reads customField from this same instance. equals, hashCode and toString
 * use only type, name and customField, so the parsed object and the inherited ChoiceItem state
 * play no part in them.
 */
package allocation.process;

import app.base.selection.ChoiceItem;
import app.cache.LazyDelegate;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AssetDetailOtherResponse extends ChoiceItem {
    /**
     * The only entry here is the property reference that getCustomFieldObject passes to the
     * delegate's getValue.
     */
    public static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AssetDetailOtherResponse.class), "customFieldObject", "getCustomFieldObject()Lvn/com/cyretro/c/amisasset/data/responses/AssetDetailOtherCustomField;"))};
    @SerializedName("CustomField")
    public String customField = null;
    /**
     * Because the field is transient, Gson neither reads nor writes it. It is created by this
     * initializer when the no-argument constructor runs.
     */
    public final transient LazyDelegate customFieldObjectDelegate = new LazyDelegate(null, new CustomFieldLoader(this), 1);
    @SerializedName("Name")
    public String name = null;
    @SerializedName("Type")
    public String type = null;

    public AssetDetailOtherResponse() {
        super(null, null, null, null, null, null, false, 127);
    }

    /**
     * The value comes from CustomFieldLoader, which gives null for a null, empty or unparsable
     * customField, so callers must handle null.
     */
    public final AssetDetailOtherCustomField getCustomFieldObject() {
        return (AssetDetailOtherCustomField) this.customFieldObjectDelegate.getValue(delegatedProperties[0]);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssetDetailOtherResponse)) {
            return false;
        }
        AssetDetailOtherResponse assetDetailOtherResponse = (AssetDetailOtherResponse) other;
        return Intrinsics.areEqual(this.type, assetDetailOtherResponse.type) && Intrinsics.areEqual(this.name, assetDetailOtherResponse.name) && Intrinsics.areEqual(this.customField, assetDetailOtherResponse.customField);
    }

    public final int hashCode() {
        int i = 0;
        String str = this.type;
        // This uses the same fields in the same order as equals. With type and name null and
        // customField "x", the result is (0*31+0)*31+120 = 120.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String text = this.name;
        hashCode = (hashCode + (text != null ? text.hashCode() : 0)) * 31;
        text = this.customField;
        if (text != null) {
            i = text.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "AssetDetailOtherResponse(type=" + this.type + ", name=" + this.name + ", customField=" + this.customField + ")";
    }
}
