/*
 * Click handler for a search view, in Kotlin Function1 form. Its only effects are checks: a
 * non-View argument fails the cast, a null argument or a null stored search view throws, and
 * otherwise it returns Unit.
 */
package app.ui.search;

import android.view.View;

import java.util.Objects;

import vn.com.cyretro.c.amisasset.customview.searchview.SearchView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchClearClickHandler
        extends Lambda
        implements Function1 {
    public final SearchView searchView;

    public SearchClearClickHandler(SearchView searchViewViews) {
        super(1);
        this.searchView = searchViewViews;
    }


    @Override
    public Object invoke(Object clickedView) {
        Intrinsics.checkParameterIsNotNull((View) clickedView, "it");
        SearchView searchView = this.searchView;
        int defaultState = SearchView.DEFAULT_STATE;
        Objects.requireNonNull(searchView);
        return Unit.INSTANCE;
    }
}
