/*
 * Shows one message and reports its single button as true, so callers learn only that the notice
 * was closed through the button.
 */
package app.allocation.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.api.callback.ViewContract;
import app.base.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.c.amisasset.R;

/**
 * One-button notice. The button closes the dialog and then calls resultCallback with true.
 */
public final class NoticeDialog extends BaseDialogFragment {
    public String message;
    /**
     * A raw Function1, so true is passed untyped; a null callback means the tap only closes the
     * dialog.
     */
    public Function1 resultCallback;

    @Override
    public int getStatusBarColor() {
        return R.layout.dialog_notice;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatTextView) view.findViewById(R.id.tvContent)).setText(this.message);
        ViewContract.ViewExtensionsKt.onClick(view.findViewById(R.id.tvYes), new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                // Same order as the other dialogs here: the close is requested first, then the
                // callback is told.
                dismiss();
                Function1 callback = NoticeDialog.this.resultCallback;
                if (callback != null) {
                    callback.invoke(true);
                }
                return Unit.INSTANCE;
            }
        });
    }
}
