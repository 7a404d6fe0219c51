/*
 * Handles a click on a view by asking the user to confirm cancelling the allocation. A
 * ConfirmDialog is shown in the fragment's child fragment manager, and its answer goes to
 * FinishOnTrueAction, which closes the host activity when the answer is true.
 */
package allocation.process2;

import android.view.View;

import app.allocation.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.R;

public final class CancelAllocationClickAction extends Lambda implements Function1 {

    public final AllocAssetFragment fragment;

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkParameterIsNotNull((View) it, "it");
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.message = fragment.getString(R.string.confirm_cancel_allocation);
        dialog.title = fragment.getString(R.string.cancellation);
        // The callback keeps a reference to this action so that it can reach the fragment after
        // the dialog closes.
        dialog.resultCallback = new FinishOnTrueAction(this);
        dialog.show(fragment.getChildFragmentManager(), (String) null);
        return Unit.INSTANCE;
    }

    public CancelAllocationClickAction(AllocAssetFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
