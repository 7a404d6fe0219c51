/*
 * Text watcher that turns typing in a search view into delayed query callbacks. The pending action
 * is kept on the search view through getDisposable and setDisposable, so each edit replaces the
 * one before. When disposing cancels the pending action, only the text left after a second without
 * edits reaches the query listener.
 */
package app.ui.search;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.focus.AppHelper;

import io.reactivex.disposables.Disposable;

import vn.com.cyretro.c.amisasset.customview.searchview.SearchView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchView searchView;

    public SearchTextWatcher(SearchView searchViewViews) {
        this.searchView = searchViewViews;
    }


    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    /**
     * Each edit calls dispose() on the previously stored action, if any, and then stores a new action
     * scheduled 1000 ms later.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        Disposable disposable = this.searchView.getDisposable();
        if (disposable != null) {
            disposable.dispose();
        }
        // The listener and the text are both read when the action runs, not when the edit happens.
        // A listener set during the wait is therefore used, and the string reflects the buffer's
        // contents at that moment.
        final class SearchDebounceAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Function1 listener = SearchTextWatcher.this.searchView.getQueryListener();
                if (listener != null) {
                    Unit result = (Unit) listener.invoke(String.valueOf(editable));
                }
                return Unit.INSTANCE;
            }

            public SearchDebounceAction() {
                super(0);
            }
        }
        this.searchView.setDisposable(AppHelper.INSTANCE.runAfterDelay(1000L, null, new SearchDebounceAction()));
    }
}
