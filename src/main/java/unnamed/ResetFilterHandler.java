/*
 * Click callback for an audit filter dialog that reports a filter to the dialog's onFilterSelected
 * listener and then dismisses the dialog. Variant 0 sends a fresh AfterAuditFilterModel built from
 * defaults. Variant 1 sends the dialog's current filter, or that same default model when the
 * filter is null.
 */
package unnamed;

import android.view.View;

import app.asset.filter.AfterAuditFilterModel;
import app.asset.audit.detail.filter.AuditFilterDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetFilterHandler extends Lambda implements Function1 {
    // 0 resets the filter, 1 applies the current one.
    public final int variant;
    /**
     * Cast to AuditFilterDialog on each click.
     */
    public final Object dialog;

    public ResetFilterHandler(int variant, Object dialog) {
        super(1);
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object view) {
        int i = this.variant;
        if (i == 0) {
            Intrinsics.checkParameterIsNotNull((View) view, "it");
            Function1 onFilterSelected = ((AuditFilterDialog) this.dialog).onFilterSelected;
            if (onFilterSelected != null) {
                // A new model is created for each reset, so the listener never receives the
                // dialog's own filter instance.
                Unit result = (Unit) onFilterSelected.invoke(new AfterAuditFilterModel(null, null, null, null, null, null, null, null, 255));
            }
            ((AuditFilterDialog) this.dialog).dismiss();
            return Unit.INSTANCE;
        } else if (i == 1) {
            Intrinsics.checkParameterIsNotNull((View) view, "it");
            // The dialog is dismissed below even when no listener is set.
            Function1 onFilterSelected2 = ((AuditFilterDialog) this.dialog).onFilterSelected;
            if (onFilterSelected2 != null) {
                AfterAuditFilterModel afterAuditFilterModel = ((AuditFilterDialog) this.dialog).filter;
                // This fallback means the listener is never handed null.
                if (afterAuditFilterModel == null) {
                    afterAuditFilterModel = new AfterAuditFilterModel(null, null, null, null, null, null, null, null, 255);
                }
                Unit result2 = (Unit) onFilterSelected2.invoke(afterAuditFilterModel);
            }
            ((AuditFilterDialog) this.dialog).dismiss();
            return Unit.INSTANCE;
        } else {
            // Any variant other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
