/*
 * Zero-argument Kotlin callback bound to an AuditFragment: which 0 refreshes its count and which 1
 * reloads its data, both on the fragment stored in target.
 */
package unnamed;

import app.audit.screen.AuditFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AllocationAction extends Lambda implements Function0 {
    public final int which;
    public final Object target;

    public AllocationAction(int which, Object target) {
        super(0);
        this.which = which;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        int which = this.which;
        if (which != 0) {
            if (which == 1) {
                int flag = AuditFragment.DEFAULT_FLAG;
                ((AuditFragment) this.target).reloadData();
            } else {
                // Codes other than 0 and 1 reach this and throw a NullPointerException, so no
                // action runs.
                throw null;
            }
        } else {
            int flag = AuditFragment.DEFAULT_FLAG;
            ((AuditFragment) this.target).updateCount();
        }
        return Unit.INSTANCE;
    }
}
