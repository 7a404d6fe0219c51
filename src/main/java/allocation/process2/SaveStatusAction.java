/*
 * Takes the chosen employee and, when state is held, sets it as the representative on the shared
 * AllocationProcessActivity.state. It then asks the fragment to redisplay the receiver in every
 * case, so the view refreshes even without state.
 */
package allocation.process2;

import allocation.process.AllocProcessResponse;
import allocation.process.EmployeeResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity;

public final class SaveStatusAction extends Lambda implements Function1 {
    public final AllocAssetFragment owner;

    @Override
    public Object invoke(Object it) {
        // No null check is made here, so a null employee is passed on to setRepresentativeObj
        // unchanged.
        EmployeeResponse employeeResponse = (EmployeeResponse) it;
        AllocProcessResponse response = AllocationProcessActivity.state;
        if (response != null) {
            response.setRepresentativeObj(employeeResponse);
        }
        this.owner.showReceiver();
        return Unit.INSTANCE;
    }

    public SaveStatusAction(AllocAssetFragment owner) {
        super(1);
        this.owner = owner;
    }
}
