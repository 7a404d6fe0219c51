/*
 * Folds the asset quantity summary into per-usage-state totals for the chart. The map received
 * from the presenter is updated in place, once per DashboardResponse, and then published to the
 * listener through publishCosts. A server message publishes the map unchanged after showing any
 * non-empty text. Loading is shown on start and hidden on cancel, and errors and network state go
 * to the shared view helpers.
 */
package app.audit.chart;

import app.callback.ResultCallback;
import app.api.callback.ViewContract;
import app.asset.enums.AssetStatus;
import app.asset.enums.AssetUsageState;
import allocation.process.DashboardResponse;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AuditTotalsCallback implements ResultCallback {
    /**
     * Shared with the presenter, which seeds every usage state. Both publish paths send this same
     * instance.
     */
    public final HashMap<AssetUsageState, Double> totals;
    public final OverviewDataListener view;

    @Override
    public void onCancel() {
        this.view.hideLoading();
    }

    @Override
    public void onError(Throwable throwable, ViewContract viewContract) {
        Intrinsics.checkParameterIsNotNull(throwable, "e");
        ViewContract.ViewExtensionsKt.handleError(this, throwable, viewContract);
    }

    @Override
    public void onProgress(int i) {
    }

    public AuditTotalsCallback(OverviewDataListener overviewDataListener, HashMap<AssetUsageState, Double> hashMap) {
        this.view = overviewDataListener;
        this.totals = hashMap;
    }

    @Override
    public void onStart() {
        ViewContract.ViewExtensionsKt.setLoadingDefault(this.view, false, 1, null);
    }

    @Override
    public void onResponse(boolean show, ViewContract viewContract) {
        ViewContract.ViewExtensionsKt.showNetworkError(show, viewContract);
    }

    @Override
    public void onMessage(String str) {
        if (!(str == null || str.length() == 0)) {
            ViewContract.ViewExtensionsKt.showMessageDefault(this.view, str, 0, 2, null);
        }
        // Publishing after a message lets the chart render the seeded totals, all 0.0 when nothing
        // was added, instead of staying empty.
        this.view.publishCosts(this.totals);
    }

    @Override
    public void onSuccess(Object obj) {
        // A null list skips the loop but still publishes the totals.
        Iterable iterable = (ArrayList) obj;
        if (iterable != null) {
            for (DashboardResponse dashboardResponse : (Iterable<DashboardResponse>) iterable) {
                AssetStatus assetStatus = dashboardResponse != null
                        ? (AssetStatus) dashboardResponse.assetStatus.getValue(DashboardResponse.delegatedProperties[0])
                        : null;
                // Statuses without a dedicated bucket are counted as OTHER
                AssetUsageState assetUsageState = AssetUsageState.OTHER;
                if (assetStatus != null) {
                    // Status ordinals map to buckets as follows: 0 to IN_USE; 2, 3 and 4 to
                    // IN_REPAIR; 6, 7 and 9 to LOST; 10 to NOT_USE. Any other ordinal, a null
                    // status or a null entry stays OTHER.
                    switch (assetStatus.ordinal()) {
                        case 0:
                            assetUsageState = AssetUsageState.IN_USE;
                            break;
                        case 2:
                        case 3:
                        case 4:
                            assetUsageState = AssetUsageState.IN_REPAIR;
                            break;
                        case 6:
                        case 7:
                        case 9:
                            assetUsageState = AssetUsageState.LOST;
                            break;
                        case 10:
                            assetUsageState = AssetUsageState.NOT_USE;
                            break;
                        default:
                            break;
                    }
                }
                // The bucket's new value is its previous value plus the entry's quantity, with a
                // null quantity counting as 0. An IN_REPAIR bucket at 3.0 receiving a quantity of
                // 2.0 becomes 5.0. If the bucket were absent from the map, the quantity would be
                // dropped and the bucket set to 0.0.
                double total = 0.0d;
                Double current = (Double) this.totals.get(assetUsageState);
                if (current != null) {
                    double doubleValue = current;
                    Double quantity = dashboardResponse != null ? dashboardResponse.quantity : null;
                    if (quantity != null) {
                        total = quantity;
                    }
                    total += doubleValue;
                }
                this.totals.put(assetUsageState, total);
            }
        }
        this.view.publishCosts(this.totals);
    }
}
