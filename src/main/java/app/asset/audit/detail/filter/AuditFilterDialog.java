package app.asset.audit.detail.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.api.callback.ViewContract.ViewExtensionsKt;
import app.asset.enums.DifferenceState;
import app.asset.filter.AfterAuditFilterModel;
import app.base.BaseBottomSheetFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ResetFilterHandler;

import vn.com.cyretro.c.amisasset.R;

/**
 * Filter sheet of the after-audit asset list over one AfterAuditFilterModel: asset type, quantity,
 * object usage and location differences. Each row opens its picker (the *DialogAction classes),
 * whose choice is written into the filter and refreshes that row's text. Clear hands an empty
 * filter to onFilterSelected, the filter button hands this one; both close the sheet.
 */
public final class AuditFilterDialog extends BaseBottomSheetFragment {
    public AfterAuditFilterModel filter;
    public Function1 onFilterSelected;
    /**
     * The asset-type list the picker last reported, given back to it when it opens again.
     */
    public ArrayList selectedItems;

    @Override
    public int getStatusBarColor() {
        return R.layout.dialog_fragment_filter_after_audit;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (this.filter == null) {
            this.filter = new AfterAuditFilterModel();
        }
        ViewExtensionsKt.onClick(findViewCached(R.id.rlType), new AssetTypeFilterDialogAction(this));
        ViewExtensionsKt.onClick(findViewCached(R.id.rlQuantity), new DiffFilterDialogAction(this));
        ViewExtensionsKt.onClick(findViewCached(R.id.rlObjectUsage), new UsageFilterDialogAction(this));
        ViewExtensionsKt.onClick(findViewCached(R.id.rlLocation), new LocationFilterDialogAction(this));
        ViewExtensionsKt.onClick(findViewCached(R.id.tvClearFilter), new ResetFilterHandler(0, this));
        ViewExtensionsKt.onClick(findViewCached(R.id.tvDone), new ResetFilterHandler(1, this));
        updateGroupText();
        updateQuantityText();
        updateObjectUsageText();
        updateLocationText();
    }

    public final void updateGroupText() {
        String names = this.filter != null ? this.filter.assetTypeName : null;
        ((TextView) findViewCached(R.id.tvType)).setText(names == null || names.length() == 0 ? getString(R.string.all) : names);
    }

    public final void updateQuantityText() {
        ((TextView) findViewCached(R.id.tvQuantity)).setText(labels(this.filter != null ? this.filter.getQuantityList() : null));
    }

    public final void updateObjectUsageText() {
        ((TextView) findViewCached(R.id.tvObjectUsage)).setText(labels(this.filter != null ? this.filter.getUserInfoList() : null));
    }

    public final void updateLocationText() {
        ((TextView) findViewCached(R.id.tvLocation)).setText(labels(this.filter != null ? this.filter.getLocationList() : null));
    }

    /**
     * The chosen states' labels joined by ", "; R.string.all when none is chosen.
     */
    private String labels(ArrayList<DifferenceState> states) {
        StringBuilder sb = new StringBuilder();
        if (states != null) {
            for (DifferenceState state : states) {
                if (state != null) {
                    sb.append(sb.length() > 0 ? ", " : "").append(getString(state.labelRes));
                }
            }
        }
        return sb.length() > 0 ? sb.toString() : getString(R.string.all);
    }
}
