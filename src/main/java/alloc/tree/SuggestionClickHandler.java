/*
 * Opens the allocation detail screen for a tapped request row. The request's id, code id, unit id,
 * unit code and name, parent unit name and employee code and name are copied into a new
 * OrganizationUnitResponse. That object is stored in the allocation activity's static pendingData,
 * and then the activity is launched with the detail fragment.
 */
package alloc.tree;

import app.ui.allocation.department.DepartmentAllocDetailFragment;
import allocation.process.OrganizationUnitResponse;
import allocation.process.RequestAllocationResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity;
import vn.com.cyretro.c.amisasset.screen.OtherActivity;

public final class SuggestionClickHandler
extends Lambda
implements Function1 {

    public final DepartmentSelectFragment fragment;

    @Override
    public Object invoke(Object p1) {
        RequestAllocationResponse requestAllocationResponse = (RequestAllocationResponse) p1;
        // A null row leaves every copied value null, and the screen is still opened.
        Integer requestId = requestAllocationResponse != null ? requestAllocationResponse.requestId : null;
        String codeId = requestAllocationResponse != null ? requestAllocationResponse.vendorCodeId : null;
        Integer organizationUnitId = requestAllocationResponse != null ? requestAllocationResponse.organizationUnitId : null;
        String organizationUnitCode = requestAllocationResponse != null ? requestAllocationResponse.organizationUnitCode : null;
        String organizationUnitName = requestAllocationResponse != null ? requestAllocationResponse.organizationUnitName : null;
        String employeeCode = requestAllocationResponse != null ? requestAllocationResponse.employeeCode : null;
        String employeeName = requestAllocationResponse != null ? requestAllocationResponse.employeeName : null;
        String parentName = requestAllocationResponse != null ? requestAllocationResponse.organizationUnitParentName : null;
        // Only the copied values are passed. Every other constructor slot gets null.
        AllocationProcessActivity.pendingData = new OrganizationUnitResponse(null, codeId, organizationUnitId, organizationUnitName,
                null, null, null, null, null, null, null, null,
                null, organizationUnitCode, null, parentName, null, null, null, null, null, null, null, requestId, employeeName,
                employeeCode, null, null, null,
                478109681);
        // pendingData is written before the launch.
        OtherActivity.IntentBuilder builder = OtherActivity.builder(this.fragment.getHostActivity());
        builder.setActivity(AllocationProcessActivity.class);
        builder.launch(DepartmentAllocDetailFragment.class);
        return Unit.INSTANCE;
    }

    public SuggestionClickHandler(DepartmentSelectFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
