package app.ui.search;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.focus.AppHelper;

import u0.a.k.b;

import vn.com.cyretro.c.amisasset.customview.searchview.SearchView;

import w0.k;
import w0.p.b.a;
import w0.p.b.l;
import w0.p.c.i;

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
     * Each edit calls f() on the previously stored action, if any, and then stores a new action
     * scheduled 1000 ms later.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        b disposable = this.searchView.disposable;
        if (disposable != null) {
            disposable.f();
        }
        final class SearchDebounceAction extends i implements a {
            @Override
            public Object a() {
                // The listener and the text are read when the delay ends, not at the edit. A
                // listener set in between still receives the query.
                l listener = SearchTextWatcher.this.searchView.queryListener;
                if (listener != null) {
                    k result = (k) listener.d(String.valueOf(editable));
                }
                return k.a;
            }

            public SearchDebounceAction() {
                super(0);
            }
        }
        this.searchView.disposable = AppHelper.runAfterDelay(AppHelper.instance, 1000L, null, new SearchDebounceAction(), 2);
    }
}
