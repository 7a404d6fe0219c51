/*
 * No-argument callback for an employee allocation fragment. Variant 0 calls loadMoreEmployees and
 * variant 1 calls reloadEmployees.
 */
package unnamed;

import app.allocation.list.AllocationEmployeeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResumeActionHandler extends Lambda implements Function0 {
    // 0 loads more employees, 1 reloads them.
    public final int variant;
    /**
     * Cast to AllocationEmployeeFragment each time the callback runs.
     */
    public final Object fragment;

    public ResumeActionHandler(int variant, Object fragment) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                AllocationEmployeeFragment allocationEmployeeFragment = (AllocationEmployeeFragment) this.fragment;
                int i2 = AllocationEmployeeFragment.DEFAULT_VALUE;
                // Reloads the list rather than appending to it, unlike variant 0.
                allocationEmployeeFragment.reloadEmployees();
                return Unit.INSTANCE;
            }
            // Any variant other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        AllocationEmployeeFragment allocationEmployeeFragment2 = (AllocationEmployeeFragment) this.fragment;
        int i3 = AllocationEmployeeFragment.DEFAULT_VALUE;
        allocationEmployeeFragment2.loadMoreEmployees();
        return Unit.INSTANCE;
    }
}
