/*
 * Shows a title and message supplied by the caller and turns the Yes and No buttons into a boolean
 * answer, delivered by one shared method.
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
 * Yes/no confirmation. Either button closes the dialog and then hands its answer to
 * resultCallback: true for yes, false for no. Title and message are read once in onViewCreated.
 */
public final class ConfirmDialog extends BaseDialogFragment {
    /**
     * Both texts must be set before the view is created; a null value leaves its field with no
     * text.
     */
    public String title;
    public String message;
    /**
     * Optional; when it is null the dialog still closes, but nothing learns which button was
     * tapped.
     */
    public Function1<? super Boolean, Unit> resultCallback;

    @Override
    public int getStatusBarColor() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatTextView) view.findViewById(R.id.tvTitle)).setText(this.title);
        ((AppCompatTextView) view.findViewById(R.id.tvContent)).setText(this.message);
        ViewContract.ViewExtensionsKt.onClick(view.findViewById(R.id.tvYes), new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                answer(true);
                return Unit.INSTANCE;
            }
        });
        ViewContract.ViewExtensionsKt.onClick(view.findViewById(R.id.tvNo), new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                answer(false);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Copies the field to a local before the null check, so the value that was checked is the one
     * invoked; dismiss is requested first.
     */
    private void answer(boolean yes) {
        dismiss();
        Function1<? super Boolean, Unit> callback = this.resultCallback;
        if (callback != null) {
            callback.invoke(yes);
        }
    }
}
