/*
 * Provides one shared focus listener whose callback does nothing; a single instance is enough
 * because it holds no state.
 */
package app.login;

import android.view.View;

/**
 * Ignores focus changes.
 */
public final class EmptyFocusListener implements View.OnFocusChangeListener {

    public static final EmptyFocusListener instance = new EmptyFocusListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
    }
}
