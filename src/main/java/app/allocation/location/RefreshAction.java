/*
 * A no-argument action that hands off to the fragment's resetLocationList and returns Unit, for
 * callers that expect a Kotlin Function0.
 */
package app.allocation.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda<Unit> implements Function0<Unit> {

    public final ChooseLocationFragment fragment;

    public RefreshAction(ChooseLocationFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        this.fragment.resetLocationList();
        return Unit.INSTANCE;
    }
}
