/*
 * Click handler, in Kotlin Function1 form, that runs the titled edit text's onClickConsumer if one
 * is set. The field is read at click time, so a consumer assigned after registration is still
 * used. A non-View or null argument throws first.
 */
package app.ui.text;

import android.view.View;

import vn.com.cyretro.c.amisasset.customview.texts.EditTextWithTitle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TitleCallbackInvoker
        extends Lambda
        implements Function1 {
    public final EditTextWithTitle titleEdit;

    public TitleCallbackInvoker(EditTextWithTitle editTextWithTitle) {
        super(1);
        this.titleEdit = editTextWithTitle;
    }


    @Override
    public Object invoke(Object clickedView) {
        Intrinsics.checkParameterIsNotNull((View) clickedView, "it");
        Function0<Unit> callback = this.titleEdit.onClickConsumer;
        if (callback != null) {
            Unit result = callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
