/*
 * Zero-argument callback on an EmployeeListFragment: which 0 requests the employee list and which
 * 1 reloads it, in both cases on the fragment held in target.
 */
package unnamed;

import app.allocation.list.EmployeeListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanCallbackAction extends Lambda implements Function0 {
    public final int which;
    public final Object target;

    public ScanCallbackAction(int which, Object target) {
        super(0);
        this.which = which;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        int which = this.which;
        if (which != 0) {
            if (which == 1) {
                int state = EmployeeListFragment.UNUSED_CODE;
                ((EmployeeListFragment) this.target).reloadEmployees();
            } else {
                // Any other which value throws a NullPointerException, so only 0 and 1 are valid.
                throw null;
            }
        } else {
            int state = EmployeeListFragment.UNUSED_CODE;
            ((EmployeeListFragment) this.target).requestEmployees();
        }
        return Unit.INSTANCE;
    }
}
