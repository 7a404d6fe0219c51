/*
 * Applies a filter chosen for AfterAuditDetailFragment. It stores the model as the fragment's
 * filterState. If the model has criteria, the filter label and icon are tinted with the primary
 * color; if not, the label goes back to black text and the icon loses its tint. It then calls
 * reloadData.
 */
package app.audit.afteraudit.list;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.api.callback.ViewContract.ViewExtensionsKt;
import app.asset.filter.AfterAuditFilterModel;

import vn.com.cyretro.c.amisasset.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterColorAction extends Lambda implements Function1 {
    public final AfterAuditDetailFragment owner;

    @Override
    public Object invoke(Object obj) {
        AfterAuditFilterModel afterAuditFilterModel = (AfterAuditFilterModel) obj;
        Intrinsics.checkParameterIsNotNull(afterAuditFilterModel, "it");
        // Stored before reloadData runs, so a reload that reads filterState sees the new model.
        this.owner.filterState = afterAuditFilterModel;
        // The tint alone shows whether a filter is active, since hasCriteria picks between the two
        // color states.
        if (afterAuditFilterModel.hasCriteria()) {
            ((AppCompatTextView) this.owner.findViewCached(R.id.tvFilter)).setTextColor(ViewExtensionsKt.colorAt(this.owner.getHostActivity(), R.color.colorPrimary));
            ((AppCompatImageView) this.owner.findViewCached(R.id.ivFilter)).setColorFilter(ViewExtensionsKt.colorAt(this.owner.getHostActivity(), R.color.colorPrimary));
        } else {
            ((AppCompatTextView) this.owner.findViewCached(R.id.tvFilter)).setTextColor(ViewExtensionsKt.colorAt(this.owner.getHostActivity(), R.color.textBlack));
            ((AppCompatImageView) this.owner.findViewCached(R.id.ivFilter)).clearColorFilter();
        }
        this.owner.reloadData();
        return Unit.INSTANCE;
    }

    public FilterColorAction(AfterAuditDetailFragment owner) {
        super(1);
        this.owner = owner;
    }
}
