/*
 * Starts the fragment's validation and login when the soft keyboard's Next or Done action fires on
 * a login field.
 */
package app.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    
    public final LoginFragment fragment;
    
    public EditorActionListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.validateAndLogin();
            handled = true;
        }
        // Returns true only for those two actions, marking the event as consumed; any other action
        // returns false and gets default handling.
        return handled;
    }
    
}
