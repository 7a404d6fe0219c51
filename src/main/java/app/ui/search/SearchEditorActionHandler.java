/*
 * Reacts to the soft keyboard's search or done key on a SearchView's field. The context supplies
 * the input method service that closes the keyboard. The SearchView supplies both the listener and
 * the text, so the listener gets the value the view reports from getQuery.
 */
package app.ui.search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import vn.com.cyretro.c.amisasset.customview.searchview.SearchView;

/**
 * IME search/done on the SearchView's field: hides the keyboard and hands the trimmed query to
 * the query listener at once, without the typing delay.
 */
public final class SearchEditorActionHandler implements TextView.OnEditorActionListener {
    public final SearchView searchView;
    public final Context context;

    public SearchEditorActionHandler(SearchView searchView, Context context) {
        this.searchView = searchView;
        this.context = context;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Any other action returns false, so the TextView applies its default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // getSystemService may return null, and the instanceof check then skips hiding instead of
        // failing on a cast.
        Object service = this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (service instanceof InputMethodManager) {
            ((InputMethodManager) service).hideSoftInputFromWindow(textView.getWindowToken(), 0);
        }
        Function1 listener = this.searchView.getQueryListener();
        if (listener != null) {
            listener.invoke(this.searchView.getQuery());
        }
        // true marks the action as handled even when no listener is set.
        return true;
    }
}
