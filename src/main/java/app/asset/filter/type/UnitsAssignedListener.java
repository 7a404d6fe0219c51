package app.asset.filter.type;

import java.util.ArrayList;

import allocation.process.AssetTypeResponse;

/**
 * Receives the asset-type list from the type picker and keeps it on the owning fragment.
 */
public final class UnitsAssignedListener extends w0.p.c.i implements w0.p.b.l<ArrayList<AssetTypeResponse>, w0.k> {

    public final OpenTypeDialogAction owner;

    @Override
    public w0.k d(ArrayList<AssetTypeResponse> arrayList) {
        ArrayList<AssetTypeResponse> arrayList2 = arrayList;
        // Replaces any earlier list; a null argument is stored as is.
        owner.fragment.assets = arrayList2;
        return w0.k.a;
    }

    public UnitsAssignedListener(OpenTypeDialogAction owner) {
        super(1);
        this.owner = owner;
    }
}
