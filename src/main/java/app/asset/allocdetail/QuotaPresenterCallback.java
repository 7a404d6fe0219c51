package app.asset.allocdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that asks the fragment to reload its data; Unit is returned only to
 * satisfy Function0.
 */
public final class QuotaPresenterCallback extends Lambda implements Function0 {

    public final AllocDetailFragment presenter;

    @Override
    public Object invoke() {
        AllocDetailFragment allocDetailFragment = this.presenter;
        allocDetailFragment.loadData();
        return Unit.INSTANCE;
    }

    public QuotaPresenterCallback(AllocDetailFragment presenter) {
        super(0);
        this.presenter = presenter;
    }
}
