package app.ui.search;

import android.view.View;

import java.util.Objects;

import vn.com.cyretro.c.amisasset.customview.searchview.SearchView;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;
import w0.p.c.i;

/**
 * Click handler tied to one SearchView. The argument is cast to View, so any other type throws
 * ClassCastException.
 */
public final class SearchClearClickHandler
        extends i
        implements l {
    public final SearchView searchView;

    public SearchClearClickHandler(SearchView searchViewViews) {
        super(1);
        this.searchView = searchViewViews;
    }


    @Override
    public Object d(Object clickedView) {
        h.f((View) clickedView, "it");
        SearchView searchView = this.searchView;
        int defaultState = SearchView.DEFAULT_STATE;
        Objects.requireNonNull(searchView);
        return k.a;
    }
}
