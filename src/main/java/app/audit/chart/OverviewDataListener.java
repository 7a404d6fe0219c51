/*
 * Callbacks through which overview results reach the view: usage totals per asset state, pending
 * allocation counts, and an audit list with its total.
 */
package app.audit.chart;

import allocation.process.AuditDTOResponse;
import allocation.process.CountRequestAllocationResponse;

import app.api.callback.ViewContract;
import app.asset.enums.AssetUsageState;

import java.util.HashMap;
import java.util.List;

public interface OverviewDataListener extends ViewContract {
   void publishCosts(HashMap<AssetUsageState, Double> hashMap);

   void updateTaskCount(CountRequestAllocationResponse data);

   void updateTasks(List<AuditDTOResponse> data, Integer total);
}
