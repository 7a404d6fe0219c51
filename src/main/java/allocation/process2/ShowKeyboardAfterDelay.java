/*
 * When its boolean argument arrives, looks up the inner edit text of the contract-id ExtEditText
 * in the SaveAction's fragment. It then posts a KeyboardShower, built with that field and the host
 * activity, to run 150 ms later. The boolean is unboxed but its value is ignored, so true and
 * false act alike.
 */
package allocation.process2;

import android.os.Handler;

import androidx.appcompat.widget.AppCompatEditText;

import app.base.host.BaseActivity;
import app.ui.focus.KeyboardShower;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.texts.ExtEditText;

public final class ShowKeyboardAfterDelay extends Lambda implements Function1 {

    public final SaveAction owner;

    @Override
    public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        BaseActivity context = this.owner.fragment.getHostActivity();
        AppCompatEditText textView = ((ExtEditText) this.owner.fragment.findViewCached(R.id.edtContractId)).getEditText();
        Intrinsics.checkExpressionValueIsNotNull(textView, "edtContractId.getEditText()");

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        (new Handler()).postDelayed(new KeyboardShower(textView, context), 150L);
        return Unit.INSTANCE;
    }

    public ShowKeyboardAfterDelay(SaveAction owner) {
        super(1);
        this.owner = owner;
    }
}
