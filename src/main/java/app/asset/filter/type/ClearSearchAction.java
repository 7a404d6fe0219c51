/*
 * Adapts a one-argument Kotlin function to a click on a View. The generic invoke casts its
 * argument and delegates to the typed overload.
 */
package app.asset.filter.type;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click action that closes the unit dialog. The clicked view is not otherwise used.
 */
public final class ClearSearchAction extends Lambda implements Function1 {
    public final FilterUnitDialog fragment;

    public ClearSearchAction(FilterUnitDialog fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view) {
        this.invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        // A null view fails this check and throws before the dialog is dismissed.
        Intrinsics.checkParameterIsNotNull(view, "it");
        this.fragment.dismiss();
    }
}
