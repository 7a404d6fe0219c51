/*
 * Search-submit action for the asset list that restarts loading.
 */
package app.asset.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchSubmitListener extends Lambda implements Function1 {
    public final AssetFragment host;

    @Override
    public Object invoke(Object obj) {
        // The argument is ignored; the reset reads whatever search state the fragment holds.
        this.host.resetAssets();
        return Unit.INSTANCE;
    }

    public SearchSubmitListener(AssetFragment assetFragment) {
        super(1);
        this.host = assetFragment;
    }
}
