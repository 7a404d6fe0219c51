/*
 * Handles the result of the logout confirmation dialog: it keeps the fragment that opened the
 * dialog and, only on a true result, logs out through that fragment's host activity.
 */
package app.more;

import app.ui.focus.AppHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogoutCallback extends Lambda implements Function1 {
    public final MoreFragment fragment;

    public LogoutCallback(MoreFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    // result is true when the user confirmed the dialog
    @Override
    public Object invoke(Object result) {
        // The cast unboxes the result, so it must be a non-null Boolean; a false answer leaves the
        // session as it was.
        if ((Boolean) result) {
            AppHelper.INSTANCE.logout(this.fragment.getHostActivity(), false);
        }

        return Unit.INSTANCE;
    }
}
