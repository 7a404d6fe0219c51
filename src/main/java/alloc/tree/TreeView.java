/*
 * View side of the tree screen, which receives allocation request entries for the tree and
 * organization unit entries as employees.
 */
package alloc.tree;

import app.api.callback.ViewContract;
import allocation.process.OrganizationUnitResponse;
import allocation.process.RequestAllocationResponse;

import java.util.ArrayList;

public interface TreeView extends ViewContract {
    void showTree(ArrayList<RequestAllocationResponse> list);

    void showEmployees(ArrayList<OrganizationUnitResponse> list);
}
