/*
 * Turns a list of custom-field definitions and a map of field values into caption/text rows for
 * display. `toDisplayItems` walks `fields` in order and looks up each value in the map by the
 * field's `dataField`. Deleted fields with no value are dropped, format type 13 becomes a yes/no
 * string resource, and type 14 becomes a dd/MM/yyyy date. Every other value is shown through
 * `toString`, and "--" stands in for a missing value. `equals`, `hashCode` and `toString` work by
 * value over all three fields, so two instances built from the same data compare equal.
 */
package allocation.process;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.ui.click.FormatUtils;
import app.asset.maintain.item.InfoItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.c.amisasset.R;

public final class AssetDetailOtherCustomField{

    /**
     * Kept as text rather than a number, and read only by `equals`, `hashCode` and `toString`
     * here.
     */
    @SerializedName("count")
    public String count = null;

    @SerializedName("fields")
    public ArrayList<AssetDetailOtherCustomFieldDetail> fields = null;

    /**
     * `toDisplayItems` does not read this value; it only takes part in `equals`, `hashCode` and
     * `toString`.
     */
    @SerializedName("maxWidthItem")
    public Integer maxWidthItem = null;

    /**
     * Returns null when `fields` is null; otherwise it returns one row per kept field, in `fields`
     * order. If `customFields` is null, a deleted field is dropped, type 13 shows the "no" string
     * and every other kept field shows "--". A null entry in `fields` is not dropped; it gives a
     * row with a null caption.
     */
    public final ArrayList<Object> toDisplayItems(Context context, Map<String, ? extends Object> customFields){
        List displayItems;
        if (fields != null){
            // Sized from `fields`, so the list does not grow while one slot per field is added,
            // including null slots for dropped fields.
            ArrayList<InfoItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fields, 10));
            for (AssetDetailOtherCustomFieldDetail field : fields){
                InfoItem item;
                // A deleted field is only shown while it still holds a value
                if (Intrinsics.areEqual(field != null ? field.isDelete : null, Boolean.TRUE) && (customFields != null ? customFields.get(field.dataField) : null) == null)
                    item = null;
                else {
                    // Routing follows the type: 14 goes to date parsing, 13 to yes/no, and
                    // anything else, including null, to the raw map value.
                    Integer formatType = field != null ? field.formatType : null;
                    Object valueNumber = null;
                    if (formatType == null || formatType != 14){
                        // Format type 13 is a yes/no flag
                        if (formatType != null && formatType == 13)
                            valueNumber = context.getString(Intrinsics.areEqual(customFields != null ? customFields.get(field.dataField) : null, "true") ? R.string.yes : R.string.no);
                        else if (customFields != null)
                            valueNumber = customFields.get(field != null ? field.dataField : null);
                    }
                    // Format type 14 is a date, shown as day/month/year
                    else if (customFields != null){
                        // A missing value leaves `valueNumber` null, so the row shows "--".
                        Object rawValue = customFields.get(field.dataField);
                        if (rawValue != null){
                            String value = rawValue.toString();
                            if (value != null){
                                Calendar calendar;
                                try{
                                    // An empty string skips parsing and shows "--", the same as an
                                    // unreadable date.
                                    if (value.length() != 0){
                                        Date date;
                                        try{
                                            // Day and month names are matched in the device's
                                            // default locale, and `ZZZZZ` reads an offset such as
                                            // +0700. `parse(String)` does not need to consume the
                                            // whole text, so anything after the offset is ignored.
                                            // Text that fails to parse falls to the catch and
                                            // shows as "--".
                                            date = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT'ZZZZZ").parse(value);
                                        }
                                        catch (Exception e) {
                                            date = null;
                                        }
                                        if (date != null){
                                            calendar = Calendar.getInstance();
                                            calendar.setTime(date);
                                        }
                                        else calendar = null;
                                    }
                                    else calendar = null;
                                }
                                catch (Exception e) {
                                    calendar = null;
                                }
                                if (calendar != null) valueNumber = FormatUtils.formatDate(calendar, "dd/MM/yyyy");
                            }
                        }
                    }
                    // Any value is shown through its own `toString`; only a null value is replaced
                    // by "--".
                    String text = valueNumber != null ? valueNumber.toString() : null;
                    item = new InfoItem(field != null ? field.caption : null, text != null ? text : "--");
                }
                items.add(item);
            }
            // Drops the null slots left by deleted, empty fields while keeping the order of the
            // rest.
            displayItems = CollectionsKt.toMutableList(CollectionsKt.filterNotNull(items));
        }
        else displayItems = null;
        // The list is returned only if it is an `ArrayList`; any other list type gives null.
        return (ArrayList) (displayItems instanceof ArrayList ? displayItems : null);
    }

    /**
     * `fields` is compared as a list, which compares element by element through
     * `AssetDetailOtherCustomFieldDetail.equals`.
     */
    @Override
    public boolean equals(Object other){
        if (this != other)
            return (other instanceof AssetDetailOtherCustomField) &&
                    Intrinsics.areEqual(this.count, ((AssetDetailOtherCustomField)other).count) &&
                    Intrinsics.areEqual(this.fields, ((AssetDetailOtherCustomField)other).fields) &&
                    Intrinsics.areEqual(this.maxWidthItem, ((AssetDetailOtherCustomField)other).maxWidthItem);
        else
            return true;
    }

    @Override
    public int hashCode(){
        // Folds each field in with a factor of 31, counting null as 0, so equal objects get equal
        // hashes; int overflow just wraps.
        int result = this.count != null ? this.count.hashCode() : 0;
        result = result * 31 + (this.fields != null ? this.fields.hashCode() : 0);
        result = result * 31 + (this.maxWidthItem != null ? this.maxWidthItem.hashCode() : 0);
        return result;
    }

    @Override
    public String toString(){
        return "AssetDetailOtherCustomField(count=" + this.count + ", fields=" + this.fields + ", maxWidthItem=" + this.maxWidthItem + ")";
    }
}
