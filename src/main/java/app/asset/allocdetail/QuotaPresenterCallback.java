/*
 * Zero-argument Kotlin function that calls syncAssetCount on the AllocDetailFragment it was built
 * with and returns Unit.
 */
package app.asset.allocdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuotaPresenterCallback extends Lambda<Unit> implements Function0<Unit> {

    public final AllocDetailFragment presenter;

    @Override
    public Unit invoke() {
        AllocDetailFragment allocDetailFragment = this.presenter;
        allocDetailFragment.syncAssetCount();
        return Unit.INSTANCE;
    }

    public QuotaPresenterCallback(AllocDetailFragment presenter) {
        // Arity 0 matches the Function0 interface this class implements.
        super(0);
        this.presenter = presenter;
    }
}
