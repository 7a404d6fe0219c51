/*
 * Click handlers for an AllocAssetFragment, one per kind, and each first checks that the clicked
 * view is non-null. Kinds 0 and 1 enable the contract-id or the note EditText and show the
 * keyboard on it 150 ms later. Kind 2 goes back through the host activity. Kind 3 sets
 * AllocationProcessActivity.reopenFlag and shows a new ScanScreen. Kinds 4 and 5 both call
 * showAllocationDialog. Any other kind throws NullPointerException.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.base.host.BaseActivity;
import allocation.process2.AllocAssetFragment;
import app.allocation.detail.presenter.ScanScreen;
import app.ui.focus.KeyboardShower;
import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.texts.ExtEditText;
import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClickActionHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;
    public ClickActionHandler(int this_kind, Object this_owner) {
        super(1);
        kind = this_kind;
        owner = this_owner;
    }
    @Override public final Object invoke(Object p1) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            if (kind != 5) throw null;
                            Intrinsics.checkParameterIsNotNull((View) p1, "it");
                            AllocAssetFragment.showAllocationDialog((AllocAssetFragment)owner);
                            return Unit.INSTANCE;
                        }
                        Intrinsics.checkParameterIsNotNull((View) p1, "it");
                        AllocAssetFragment.showAllocationDialog((AllocAssetFragment)owner);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.checkParameterIsNotNull((View) p1, "it");
                    // reopenFlag is static and is set before showFragment$default, so it is
                    // already true when the ScanScreen is shown.
                    AllocationProcessActivity.reopenFlag = true;
                    BaseActivity.showFragment$default(((AllocAssetFragment)owner).getHostActivity(), new ScanScreen(), false, 1, null, 10, null);
                    return Unit.INSTANCE;
                }
                Intrinsics.checkParameterIsNotNull((View) p1, "it");
                ((AllocAssetFragment)owner).getHostActivity().onBackPressed();
                return Unit.INSTANCE;
            }
            Intrinsics.checkParameterIsNotNull((View) p1, "it");
            Intrinsics.checkExpressionValueIsNotNull(((ExtEditText)((AllocAssetFragment)owner).findViewCached(R.id.edtNote)).getEditText(), "edtNote.getEditText()");
            ((ExtEditText)((AllocAssetFragment)owner).findViewCached(R.id.edtNote)).getEditText().setEnabled(true);
            BaseActivity context = ((AllocAssetFragment)owner).getHostActivity();
            AppCompatEditText textView = ((ExtEditText)((AllocAssetFragment)owner).findViewCached(R.id.edtNote)).getEditText();
            Intrinsics.checkExpressionValueIsNotNull(textView, "edtNote.getEditText()");
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(textView, "textView");
            // new Handler() binds to the calling thread's Looper, so KeyboardShower runs on the
            // click's thread about 150 ms after the click.
            new Handler().postDelayed(new KeyboardShower(textView, context), 150L);
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull((View) p1, "it");
        // Same steps as kind 1, but applied to edtContractId, with the same 150 ms delay before
        // KeyboardShower runs.
        Intrinsics.checkExpressionValueIsNotNull(((ExtEditText)((AllocAssetFragment)owner).findViewCached(R.id.edtContractId)).getEditText(), "edtContractId.getEditText()");
        ((ExtEditText)((AllocAssetFragment)owner).findViewCached(R.id.edtContractId)).getEditText().setEnabled(true);
        BaseActivity context = ((AllocAssetFragment)owner).getHostActivity();
        AppCompatEditText textView = ((ExtEditText)((AllocAssetFragment)owner).findViewCached(R.id.edtContractId)).getEditText();
        Intrinsics.checkExpressionValueIsNotNull(textView, "edtContractId.getEditText()");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        new Handler().postDelayed(new KeyboardShower(textView, context), 150L);
        return Unit.INSTANCE;
    }
}
