/*
 * Wraps one map from each asset usage state to a double value, exposed as a public final field.
 */
package app.allocation.event;

import java.util.HashMap;

import app.asset.enums.AssetUsageState;

public final class CategoryTotals {
    public final HashMap<AssetUsageState, Double> data;

    public CategoryTotals(HashMap<AssetUsageState, Double> data) {
        this.data = data;
    }
}
