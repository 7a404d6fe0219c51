/*
 * Turns a response's numeric asset status id into the matching AssetStatus constant, or null, as a
 * zero-argument Kotlin function that DashboardResponse builds bound to itself.
 */
package allocation.process;

import app.asset.enums.AssetStatus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Finds the asset status whose code matches the response's asset status id.
public final class AssetStatusLookup extends Lambda implements Function0 {
    public final DashboardResponse response;

    /**
     * Reads the id when called, not when built, then scans the first 13 constants in declaration
     * order and returns the first whose code equals it. For example, id 4 gives the earliest
     * constant with code 4. A null id or no match gives null.
     */
    @Override
    public Object invoke() {
        AssetStatus assetStatus;
        Integer num = this.response.assetStatusId;
        AssetStatus[] values = AssetStatus.values();
        int i = 0;
        while (true) {
            if (i < 13) {
                AssetStatus assetStatus2 = values[i];
                if (num == null || assetStatus2.code != num.intValue()) {
                    i++;
                } else {
                    assetStatus = assetStatus2;
                    break;
                }
            } else {
                assetStatus = null;
                break;
            }
        }
        return assetStatus != null ? assetStatus : null;
    }

    public AssetStatusLookup(DashboardResponse dashboardResponse) {
        super(0);
        this.response = dashboardResponse;
    }
}
