/*
 * Builds the unfinished-audit warning from the shared audit data in AuditActivity and sends both
 * buttons through one answer method, which closes the dialog before reporting.
 */
package app.allocation.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import allocation.process.AuditDTOResponse;
import app.api.callback.ViewContract;
import app.base.BaseDialogFragment;
import app.ui.click.FormatUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.AuditActivity;

/**
 * Asks before finishing an audit location that still has assets not audited (their count is
 * AuditActivity.auditData.notAudit). Either button closes the dialog and hands its answer to
 * resultCallback: true finishes anyway, false asks to see the assets not audited.
 */
public final class AuditDoneDialog extends BaseDialogFragment {
    /**
     * Set by the caller before a button is tapped; if it is left null, an answer still closes the
     * dialog and is then dropped.
     */
    public Function1<? super Boolean, Unit> resultCallback;

    @Override
    public int getStatusBarColor() {
        return R.layout.dialog_audit_done;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Read from a static field when the view is created; if it is null, the count passed to
        // formatNumber is null rather than a number.
        AuditDTOResponse auditData = AuditActivity.auditData;
        ((AppCompatTextView) view.findViewById(R.id.tvContent)).setText(HtmlCompat.fromHtml(getString(R.string.template_audit_not_audited,
                FormatUtils.formatNumber(auditData != null ? auditData.notAudit : null, null, 0, null, false, 15)), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // Yes and No differ only in the flag they send; each lambda returns Unit to satisfy the
        // Kotlin function type.
        ViewContract.ViewExtensionsKt.onClick(view.findViewById(R.id.tvYes), it -> {
            answer(true);
            return Unit.INSTANCE;
        });
        ViewContract.ViewExtensionsKt.onClick(view.findViewById(R.id.tvNo), it -> {
            answer(false);
            return Unit.INSTANCE;
        });
    }

    private void answer(boolean finish) {
        // Dismiss comes first, so the close is requested before the callback runs.
        dismiss();
        Function1<? super Boolean, Unit> callback = this.resultCallback;
        if (callback != null) {
            callback.invoke(finish);
        }
    }
}
