package app.asset.filter.type;

import java.util.ArrayList;

import app.model.item.FormItem;
import allocation.process.AssetTypeResponse;
import app.asset.filter.AssetFilterModel;

/**
 * Turns the type picker's selected FormItems into AssetTypeResponse entries, stores them as the
 * filter's type list, and refreshes the type label.
 */
public final class UnitSelectionListener extends w0.p.c.i implements w0.p.b.l<ArrayList<FormItem>, w0.k> {

    public UnitSelectionListener(OpenTypeDialogAction owner) {
        super(1);
        this.owner = owner;
    }
    public final OpenTypeDialogAction owner;

    @Override
    public w0.k d(ArrayList<FormItem> selected) {
        ArrayList<FormItem> arrayList2 = selected;
        w0.p.c.h.f(arrayList2, "selected");
        AssetFilterModel assetFilterModel = owner.fragment.filter;
        if (assetFilterModel != null) {
            ArrayList arrayList3 = new ArrayList(u0.a.p.a.l(arrayList2, 10));
            for (FormItem formItem : arrayList2) {
                Object obj = formItem == null ? null : formItem.key;
                // A key that is not an Integer becomes a null id instead of failing the cast.
                if (!(obj instanceof Integer)) {
                    obj = null;
                }
                // defaultValue and value are cast to String, so a non-String value throws
                // ClassCastException.
                arrayList3.add(new AssetTypeResponse(null, null, null, formItem == null ? null : (String) formItem.defaultValue, (Integer) obj, formItem == null ? null : (String) formItem.value, null, null, null, null, null, null, null, null, null, null, null, null, null, 524231));
            }

            assetFilterModel.typeList.setValue(AssetFilterModel.properties[1], (ArrayList) w0.l.e.z(arrayList3));
        }
        // Runs even when the filter is null, so the label is refreshed in every case.
        owner.fragment.updateTypeText();
        return w0.k.a;
    }

}
