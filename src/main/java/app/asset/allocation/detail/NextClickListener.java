/*
 * Keeps the detail fragment only to reach its host activity. Each click builds a fresh
 * ChooseLocationFragment, so no picker state carries over between clicks, and updateNextButton
 * leaves the button enabled only while the list has items.
 */
package app.asset.allocation.detail;

import android.view.View;

import app.allocation.location.ChooseLocationFragment;
import app.base.host.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Next button handler. It opens ChooseLocationFragment through the host activity's showFragment$default.
 */
public final class NextClickListener extends Lambda implements Function1 {
    public final AllocationDetailFragment fragment;

    public NextClickListener(AllocationDetailFragment allocationDetailFragment) {
        super(1);
        this.fragment = allocationDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkParameterIsNotNull((View) obj, "it");
        BaseActivity.showFragment$default(this.fragment.getHostActivity(), new ChooseLocationFragment(), false, 1, (String) null, 10, (Object) null);
        return Unit.INSTANCE;
    }
}
