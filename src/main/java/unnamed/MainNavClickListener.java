/*
 * Click handler for the main activity's footer tabs: each which code shows one screen in the
 * MainActivity held in target and marks the matching footer slot. Codes 0, 1, 3 and 4 show the
 * overview, asset, audit or more fragment and select footer slots 1, 2, 4 and 5 in that order.
 * Code 2 instead starts the scan screen in a separate activity and leaves the footer as it is.
 */
package unnamed;

import android.view.View;

import app.base.host.BaseActivity;
import app.asset.fragment.AssetFragment;
import app.audit.screen.AuditFragment;
import app.more.MoreFragment;
import app.audit.chart.OverviewFragment;
import app.allocation.detail.presenter.ScanScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.c.amisasset.screen.OtherActivity;
import vn.com.cyretro.c.amisasset.screen.main.MainActivity;

public final class MainNavClickListener extends Lambda implements Function1 {
    public final int which;
    public final Object target;

    public MainNavClickListener(int which, Object target) {
        super(1);
        this.which = which;
        this.target = target;
    }

    @Override // Function1
    public final Object invoke(Object view) {
        int which = this.which;
        if (which != 0) {
            if (which == 1) {
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                BaseActivity.showFragment$default((MainActivity) this.target, new AssetFragment(), false, 0, null, 14, null);
                ((MainActivity) this.target).updateFooterSelection(2);
            } else if (which == 2) {
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                // The scanner opens through OtherActivity's builder rather than as a fragment in
                // this activity, so no footer slot is selected for it.
                OtherActivity.builder((MainActivity) this.target).launch(ScanScreen.class);
            } else if (which == 3) {
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                AuditFragment auditFragment = new AuditFragment();
                // mode (the back icon, 0 for none) is set before the fragment is shown, so it is in
                // place when the fragment is attached.
                auditFragment.setIconResId(0);
                BaseActivity.showFragment$default((MainActivity) this.target, auditFragment, false, 0, null, 14, null);
                ((MainActivity) this.target).updateFooterSelection(4);
            } else if (which == 4) {
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                BaseActivity.showFragment$default((MainActivity) this.target, new MoreFragment(), false, 0, null, 14, null);
                ((MainActivity) this.target).updateFooterSelection(5);
            } else {
                // Codes below 0 or above 4 throw a NullPointerException.
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull((View) view, "it");
            BaseActivity.showFragment$default((MainActivity) this.target, new OverviewFragment(), false, 0, null, 14, null);
            ((MainActivity) this.target).updateFooterSelection(1);
        }
        return Unit.INSTANCE;
    }
}
