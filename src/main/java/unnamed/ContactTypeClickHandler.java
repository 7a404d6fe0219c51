/*
 * Turns TryAnotherWayDialog button clicks into calls on its onOptionSelected callback, which takes
 * an AuthType and a Boolean. Each branch first checks that the clicked view is non-null. The
 * Boolean is true only for kind 3, which is also the only branch that passes no type.
 */
package unnamed;

import android.view.View;

import app.asset.enums.AuthType;
import app.login.verification.TryAnotherWayDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Buttons of TryAnotherWayDialog. Kinds 0, 1 and 2 report PHONE, EMAIL and APP with false. Kind 3
 * reports a null type with true. Kind 4 only dismisses the dialog. Any other kind throws
 * NullPointerException.
 */
public final class ContactTypeClickHandler extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke and is fixed at construction.
     */
    public final int kind;
    /**
     * Cast to TryAnotherWayDialog on every click, so an owner of any other type fails with
     * ClassCastException.
     */
    public final Object owner;
    public ContactTypeClickHandler(int this_kind, Object this_owner) {
        super(1);
        kind = this_kind;
        owner = this_owner;
    }
    @Override public final Object invoke(Object p1) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) throw null;
                        Intrinsics.checkParameterIsNotNull((View) p1, "it");
                        ((TryAnotherWayDialog)owner).dismiss();
                        return Unit.INSTANCE;
                    }
                    Intrinsics.checkParameterIsNotNull((View) p1, "it");
                    ((TryAnotherWayDialog)owner).dismiss();
                    // Here the dialog is dismissed before the callback runs, whereas kinds 0 to 2
                    // dismiss it after.
                    Function2<? super AuthType, ? super Boolean, Unit> pVar = ((TryAnotherWayDialog)owner).onOptionSelected;
                    if (pVar != null) {
                        // Because dismiss has already returned, the callback runs on a dialog that
                        // has been asked to close.
                        Unit invoke = (Unit) pVar.invoke(null, Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkParameterIsNotNull((View) p1, "it");
                Function2<? super AuthType, ? super Boolean, Unit> pVar = ((TryAnotherWayDialog)owner).onOptionSelected;
                // A null callback skips the report, but the dialog is still dismissed.
                if (pVar != null) {
                    Unit invoke = (Unit) pVar.invoke(AuthType.APP, Boolean.FALSE);
                }
                ((TryAnotherWayDialog)owner).dismiss();
                return Unit.INSTANCE;
            }
            Intrinsics.checkParameterIsNotNull((View) p1, "it");
            Function2<? super AuthType, ? super Boolean, Unit> pVar = ((TryAnotherWayDialog)owner).onOptionSelected;
            if (pVar != null) {
                Unit invoke = (Unit) pVar.invoke(AuthType.EMAIL, Boolean.FALSE);
            }
            ((TryAnotherWayDialog)owner).dismiss();
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull((View) p1, "it");
        Function2<? super AuthType, ? super Boolean, Unit> pVar = ((TryAnotherWayDialog)owner).onOptionSelected;
        if (pVar != null) {
            // Here the callback runs while the dialog is still open, because dismiss follows it.
            Unit invoke = (Unit) pVar.invoke(AuthType.PHONE, Boolean.FALSE);
        }
        ((TryAnotherWayDialog)owner).dismiss();
        return Unit.INSTANCE;
    }
}
