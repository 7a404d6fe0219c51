/*
 * Callback taking a Boolean, tied to an AuditDoneClickAction whose fragment supplies the presenter
 * and host activity. For true, both variants ask the AuditDetailPresenter to loadAuditDetail. For
 * false, variant 0 adds a NonAuditFragment to the host activity, and variant 1 does nothing.
 */
package unnamed;

import app.base.host.BaseActivity;
import app.base.BaseMvpFragment;
import app.audit.afteraudit.AfterAuditFragment;
import app.audit.afteraudit.AuditDetailPresenter;
import app.audit.afteraudit.AuditDoneClickAction;
import app.audit.nonaudit.NonAuditFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleHandler extends Lambda implements Function1 {
    // Selects which of the merged callbacks this instance runs.
    public final int variant;
    /**
     * Cast to AuditDoneClickAction on each call; only its fragment field is used.
     */
    public final Object action;

    public ToggleHandler(int variant, Object action) {
        super(1);
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(Object checked) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                // Unboxing throws a NullPointerException if checked is null.
                if (((Boolean) checked).booleanValue()) {
                    BaseMvpFragment baseMvpFragment = ((AuditDoneClickAction) this.action).fragment;
                    int i2 = AfterAuditFragment.DEFAULT_VALUE;
                    ((AuditDetailPresenter) baseMvpFragment.getPresenter()).loadAuditDetail();
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 or 1 throws a NullPointerException.
            throw null;
        } else if (((Boolean) checked).booleanValue()) {
            BaseMvpFragment baseMvpFragment2 = ((AuditDoneClickAction) this.action).fragment;
            int i3 = AfterAuditFragment.DEFAULT_VALUE;
            ((AuditDetailPresenter) baseMvpFragment2.getPresenter()).loadAuditDetail();
            return Unit.INSTANCE;
        } else {
            // A new NonAuditFragment is created for each false value passed to variant 0.
            BaseActivity.addFragment$default(((AuditDoneClickAction) this.action).fragment.getHostActivity(), new NonAuditFragment(), false, 0, null, 14, null);
            return Unit.INSTANCE;
        }
    }
}
