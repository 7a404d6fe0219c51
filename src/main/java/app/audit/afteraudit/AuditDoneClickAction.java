/*
 * Handles a click on the next button of AfterAuditFragment by choosing which confirmation dialog
 * to show. The count of unaudited items in AuditActivity.auditData decides. A positive count opens
 * AuditDoneDialog; otherwise a ConfirmDialog with the audit-done title and message is built. Each
 * dialog gets a ToggleHandler tagged 0 or 1 together with this action and is shown on the
 * fragment's child fragment manager.
 */
package app.audit.afteraudit;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import allocation.process.AuditDTOResponse;
import app.allocation.dialog.AuditDoneDialog;
import app.allocation.dialog.ConfirmDialog;
import app.base.BaseDialogFragment;

import unnamed.ToggleHandler;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.AuditActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuditDoneClickAction extends Lambda implements Function1 {
    public final AfterAuditFragment fragment;

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkParameterIsNotNull((View)it, "<anonymous parameter 0>");
        AuditDTOResponse auditData = AuditActivity.auditData;
        Integer notAudit;
        int notAuditCount;
        // A null auditData or a null notAudit counts as 0. For example, notAudit = 3 gives
        // AuditDoneDialog, while notAudit = 0 or no data at all gives ConfirmDialog.
        if (auditData != null && (notAudit = auditData.notAudit) != null) {
            notAuditCount = notAudit;
        } else {
            notAuditCount = 0;
        }
        final BaseDialogFragment dialog;
        if (notAuditCount > 0) {
            dialog = new AuditDoneDialog();
            ((AuditDoneDialog) dialog).resultCallback = new ToggleHandler(0, this);
        }
        else {
            dialog = new ConfirmDialog();
            ((ConfirmDialog) dialog).title = this.fragment.getString(R.string.audit_done);
            ((ConfirmDialog) dialog).message = this.fragment.getString(R.string.confirm_audit_done);
            ((ConfirmDialog) dialog).resultCallback = new ToggleHandler(1, this);
        }
        // The child fragment manager ties the dialog to this fragment rather than to the host
        // activity.
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        dialog.showDialog(childFragmentManager);
        return Unit.INSTANCE;
    }

    public AuditDoneClickAction(AfterAuditFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
