/*
 * A string callback that ignores its argument and calls reloadEmployees on the owning
 * AllocationEmployeeFragment, which it keeps a reference to for as long as the callback is held.
 */
package app.allocation.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearSearchHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final AllocationEmployeeFragment owner;

    public ClearSearchHandler(AllocationEmployeeFragment allocationEmployeeFragment) {
        super(1);
        this.owner = allocationEmployeeFragment;
    }

    @Override
    public Unit invoke(String str) {
        AllocationEmployeeFragment allocationEmployeeFragment = this.owner;
        int i = AllocationEmployeeFragment.UNUSED_CODE;
        allocationEmployeeFragment.reloadEmployees();
        return Unit.INSTANCE;
    }
}
