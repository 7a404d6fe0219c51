/*
 * Clear-button action for an ExtEditText. It empties the inner etExtEditText field, then posts a
 * KeyboardRequester built from that field and the stored context. Posting queues the requester on
 * the field's message queue, so it runs after the current click handling, once the empty text is
 * already in place.
 */
package app.ui.text;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Objects;

import app.ui.focus.KeyboardRequester;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.texts.ExtEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExtEditClearAction
        extends Lambda
        implements Function1 {
    public final Context context;
    public final ExtEditText editText;

    public ExtEditClearAction(ExtEditText extEditText, Context context) {
        super(1);
        this.editText = extEditText;
        this.context = context;
    }


    @Override
    public Object invoke(Object clickedView) {
        Intrinsics.checkParameterIsNotNull((View) clickedView, "it");
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.editText.findCachedViewById(R.id.etExtEditText);
        appCompatEditText.setText("");
        Objects.requireNonNull(this.editText);
        Context context = this.context;
        EditText textView = (AppCompatEditText) this.editText.findCachedViewById(R.id.etExtEditText);
        Intrinsics.checkExpressionValueIsNotNull(textView, "etExtEditText");
        // A null context or field throws here, before anything is posted.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        textView.post(new KeyboardRequester(textView, context));
        return Unit.INSTANCE;
    }
}
