package app.allocation.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument action that asks the fragment to reset its location list.
 */
public final class RefreshAction extends Lambda implements Function0 {

    public final LocationFragment fragment;

    public RefreshAction(LocationFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.fragment.resetLocationList();
        return Unit.INSTANCE;
    }
}
