/*
 * Opens the detail screen for a tapped asset. The arguments are built from the asset and passed to
 * AssetDetailFragment, which is launched through OtherActivity from the list fragment's host
 * activity.
 */
package app.asset.fragment;

import allocation.process.Asset;
import app.asset.detail.AssetDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.screen.OtherActivity;

public final class OpenDetailListener extends Lambda implements Function1 {
    public final AssetFragment host;

    @Override
    public Object invoke(Object obj) {
        Asset asset = (Asset) obj;
        OtherActivity.IntentBuilder builder = OtherActivity.builder(this.host.getHostActivity());
        // The detail screen receives only what createArguments puts into the arguments.
        builder.setParams(AssetDetailFragment.createArguments(asset));
        builder.launch(AssetDetailFragment.class);
        return Unit.INSTANCE;
    }

    public OpenDetailListener(AssetFragment assetFragment) {
        super(1);
        this.host = assetFragment;
    }
}
