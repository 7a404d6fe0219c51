/*
 * Forwards a selected employee to the owning EmployeeListFragment's onEmployeeSelected listener
 * when one is set, then clears that fragment's view cache.
 */
package app.allocation.list;

import allocation.process.EmployeeResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectionHandler extends Lambda<Unit> implements Function1<EmployeeResponse, Unit> {
    public final EmployeeListFragment owner;

    public SelectionHandler(EmployeeListFragment employeeListFragment) {
        super(1);
        this.owner = employeeListFragment;
    }

    @Override
    public Unit invoke(EmployeeResponse employeeResponse) {
        Function1 listener = this.owner.getOnEmployeeSelected();
        if (listener != null) {
            listener.invoke(employeeResponse);
        }
        // Runs whether or not a listener was set.
        this.owner.clearViewCache();
        return Unit.INSTANCE;
    }
}
