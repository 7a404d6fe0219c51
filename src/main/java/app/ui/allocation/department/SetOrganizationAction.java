/*
 * View action that shows a fixed organization unit. AllocationPresenter builds one when the unit
 * changes and passes it to withView, which invokes it with the AllocationView; the unit is
 * captured at construction, so later changes to the presenter field do not affect it.
 */
package app.ui.allocation.department;

import allocation.process.OrganizationUnitResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetOrganizationAction extends Lambda implements Function1 {
    public final OrganizationUnitResponse organizationUnit;

    public SetOrganizationAction(OrganizationUnitResponse normUnit) {
        super(1);
        this.organizationUnit = normUnit;
    }

    @Override
    public Object invoke(Object o) {
        AllocationView view = (AllocationView) o;
        Intrinsics.checkParameterIsNotNull(view, "it");
        view.showAllocation(organizationUnit);
        return Unit.INSTANCE;
    }
}
