/*
 * Callback that puts the asset type list it receives into its owner's fragment, replacing the
 * previous list; a null list is stored as is.
 */
package app.asset.filter.type;

import java.util.ArrayList;

import allocation.process.AssetTypeResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UnitsAssignedListener extends Lambda<Unit> implements Function1<ArrayList<AssetTypeResponse>, Unit> {

    /**
     * Gives access to the fragment whose assets field is written.
     */
    public final OpenTypeDialogAction owner;

    @Override
    public Unit invoke(ArrayList<AssetTypeResponse> arrayList) {
        ArrayList<AssetTypeResponse> arrayList2 = arrayList;
        owner.fragment.assets = arrayList2;
        return Unit.INSTANCE;
    }

    public UnitsAssignedListener(OpenTypeDialogAction owner) {
        super(1);
        this.owner = owner;
    }
}
