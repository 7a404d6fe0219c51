/*
 * Handles the Close button by asking for confirmation in a dialog on the fragment's child fragment
 * manager. The answer is left to CancelConfirmListener, which gets this listener so it can reach
 * the fragment and its host activity.
 */
package app.asset.allocation.detail;

import android.view.View;

import app.allocation.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.R;

public final class CancelClickListener extends Lambda implements Function1 {
    public final AllocationDetailFragment fragment;

    public CancelClickListener(AllocationDetailFragment allocationDetailFragment) {
        super(1);
        this.fragment = allocationDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkParameterIsNotNull((View) obj, "it");
        // A new dialog is built on each click, with title and message taken from the fragment's
        // resources.
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.message = this.fragment.getString(R.string.confirm_cancel_allocation);
        confirmDialog.title = this.fragment.getString(R.string.cancellation);
        confirmDialog.resultCallback = new CancelConfirmListener(this);
        confirmDialog.showDialog(this.fragment.getChildFragmentManager());
        return Unit.INSTANCE;
    }
}
