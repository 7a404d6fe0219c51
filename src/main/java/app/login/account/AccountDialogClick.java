/*
 * Acts as the click handler for both dialog buttons, with type choosing the behavior. Type 0
 * dismisses the AccountSelectDialog held as target. Type 1 passes that dialog's selected account
 * to its onAccountSelected listener, if one is set, and does not dismiss it.
 */
package app.login.account;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountDialogClick extends Lambda implements Function1 {
    /**
     * Only 0 and 1 are handled; any other value makes invoke reach throw null, which raises a
     * NullPointerException.
     */
    public final int type;
    public final Object target;
    
    public AccountDialogClick(int type, Object target) {
        super(1);
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final Object invoke(Object clicked) {
        switch (type) {
            case 0:
                Intrinsics.checkParameterIsNotNull((View)clicked, "it");
                ((AccountSelectDialog)target).dismiss();
                return Unit.INSTANCE;
                
            case 1:
                Intrinsics.checkParameterIsNotNull((View)clicked, "it");
                Function1 listener = ((AccountSelectDialog)target).onAccountSelected;
                if (listener != null) {
                    // selectedAccount is null when the dialog opened with no accounts and none was
                    // tapped, and that null is passed on as is.
                    listener.invoke(((AccountSelectDialog)target).selectedAccount);
                }
                return Unit.INSTANCE;
                
            default:
                throw null;
        }
    }
}
