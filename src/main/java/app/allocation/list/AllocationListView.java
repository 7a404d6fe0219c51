/*
 * Display callbacks for the allocation list: paged employee rows with their page index, or
 * allocation request rows.
 */
package app.allocation.list;

import allocation.process.EmployeeResponse;
import allocation.process.RequestAllocationResponse;

import app.api.callback.ViewContract;

import java.util.ArrayList;

public interface AllocationListView extends ViewContract {
void showPage(ArrayList<EmployeeResponse> page, int pageIndex);

void showItems(ArrayList<RequestAllocationResponse> items);
}
