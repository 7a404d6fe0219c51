/*
 * Zero-argument Kotlin callback that runs one of two actions on an AllocationLimitScreen, chosen
 * by the which code fixed at construction: 0 has the screen's presenter reload the unit list, 1
 * saves the limit.
 */
package unnamed;

import app.management.unit.AllocationLimitScreen;
import app.management.unit.ManagementPresenterInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionRunnable extends Lambda implements Function0 {
    public final int which;
    public final Object target;

    public ActionRunnable(int which, Object target) {
        super(0);
        this.which = which;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        int which = this.which;
        if (which != 0) {
            if (which == 1) {
                int flag = AllocationLimitScreen.DEFAULT_FLAG;
                ((AllocationLimitScreen) this.target).saveLimit();
            } else {
                // Any which other than 0 or 1 ends here with a NullPointerException.
                throw null;
            }
        } else {
            ((ManagementPresenterInterface) ((AllocationLimitScreen) this.target).getPresenter()).loadUnitList();
        }
        return Unit.INSTANCE;
    }
}
