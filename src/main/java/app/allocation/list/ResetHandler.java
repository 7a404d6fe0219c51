/*
 * A string callback that ignores its argument and calls reloadEmployees on the owning
 * EmployeeListFragment, the same behaviour ClearSearchHandler gives AllocationEmployeeFragment.
 */
package app.allocation.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final EmployeeListFragment owner;

    public ResetHandler(EmployeeListFragment employeeListFragment) {
        super(1);
        this.owner = employeeListFragment;
    }

    @Override
    public Unit invoke(String str) {
        EmployeeListFragment employeeListFragment = this.owner;
        int i = EmployeeListFragment.UNUSED_CODE;
        employeeListFragment.reloadEmployees();
        return Unit.INSTANCE;
    }
}
