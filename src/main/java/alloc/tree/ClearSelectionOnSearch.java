/*
 * Runs on every search query change. It sets favorite to false on each non-null item, so no node
 * stays opened, and then filters the list again. selectedItem is left unchanged.
 */
package alloc.tree;

import app.asset.filter.AssetListParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearSelectionOnSearch
extends Lambda
implements Function1 {

    public final DepartmentSelectFragment fragment;

    @Override
    public Object invoke(Object it) {
        for (AssetListParams asset : this.fragment.items) {
            if (asset != null) {
                asset.favorite = false;
            }
        }
        this.fragment.applyFilter();
        return Unit.INSTANCE;
    }

    public ClearSelectionOnSearch(DepartmentSelectFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
