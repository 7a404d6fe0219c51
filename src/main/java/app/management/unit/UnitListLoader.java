/*
 * Action for an AllocationLimitScreen that runs a session check through the screen's presenter and
 * passes the result to a UnitPickerOpener.
 */
package app.management.unit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitListLoader extends Lambda implements Function0 {
    public final AllocationLimitScreen owner;

    public UnitListLoader(AllocationLimitScreen ordinal) {
        super(0);
        this.owner = ordinal;
    }

    @Override
    public Object invoke() {
        ((ManagementPresenterInterface) this.owner.getPresenter()).checkSession(new UnitPickerOpener(this));
        return Unit.INSTANCE;
    }
}
