/*
 * Callback for the type picker opened by OpenTypeDialogAction: it turns the chosen form items into
 * AssetTypeResponse objects, stores them as the filter's type list and refreshes the fragment's
 * type row.
 */
package app.asset.filter.type;

import java.util.ArrayList;

import app.model.item.FormItem;
import allocation.process.AssetTypeResponse;
import app.asset.filter.AssetFilterModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UnitSelectionListener extends Lambda<Unit> implements Function1<ArrayList<FormItem<?, String>>, Unit> {

    public UnitSelectionListener(OpenTypeDialogAction owner) {
        super(1);
        this.owner = owner;
    }
    public final OpenTypeDialogAction owner;

    @Override
    public Unit invoke(ArrayList<FormItem<?, String>> selected) {
        ArrayList<FormItem<?, String>> arrayList2 = selected;
        Intrinsics.checkParameterIsNotNull(arrayList2, "selected");
        // With no filter the selection is dropped, but the type row is still refreshed.
        AssetFilterModel assetFilterModel = owner.fragment.filter;
        if (assetFilterModel != null) {
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
            for (FormItem formItem : arrayList2) {
                Object obj = formItem == null ? null : formItem.key;
                // Only an Integer key is kept as the type id; any other key becomes null.
                if (!(obj instanceof Integer)) {
                    obj = null;
                }
                arrayList3.add(new AssetTypeResponse(null, null, null, formItem == null ? null : (String) formItem.defaultValue, (Integer) obj, formItem == null ? null : (String) formItem.value, null, null, null, null, null, null, null, null, null, null, null, null, null, 524231));
            }

            // A new mutable list is stored through the model's second delegated property.
            assetFilterModel.typeListDelegate.setValue(AssetFilterModel.delegatedProperties[1], (ArrayList) CollectionsKt.toMutableList(arrayList3));
        }
        owner.fragment.updateTypeText();
        return Unit.INSTANCE;
    }

}
