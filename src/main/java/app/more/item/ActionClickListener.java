/*
 * Click listener for the company row: on a tap it reads the binder's onClick at that moment and
 * runs it if it is set, and it ignores the clicked view.
 */
package app.more.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActionClickListener extends Lambda implements Function1 {
    public final CompanyItemBinder binder;

    public ActionClickListener(CompanyItemBinder binder, CompanyItem item) {
        super(1);
        this.binder = binder;
    }

    @Override
    public Object invoke(Object view) {
        Function0<Unit> onClick = this.binder.onClick;
        if (onClick != null) {
            onClick.invoke();
        }

        return Unit.INSTANCE;
    }
}
