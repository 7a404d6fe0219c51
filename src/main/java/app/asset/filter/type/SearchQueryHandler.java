/*
 * Filters FilterUnitDialog's list as the user types. It strips diacritics and trims the query. An
 * empty query restores resultUnits, the snapshot of the current hierarchy level. Any other query
 * scans the full units list for entries whose accent-stripped description or name contains the
 * keyword, ignoring case.
 */
package app.asset.filter.type;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import app.asset.filter.AssetListParams;
import app.base.adapters.BaseListAdapter;
import app.ui.focus.AppHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SearchQueryHandler extends Lambda implements Function1 {
    public final FilterUnitDialog fragment;

    public SearchQueryHandler(FilterUnitDialog fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object query) {
        this.invoke((String) query);
        return Unit.INSTANCE;
    }

    public final void invoke(String query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        String stripped = query;
        // An empty query skips normalization entirely.
        if (query.length() == 0) {
            stripped = "";
        } else {
            // NFD splits an accented letter into its base letter plus combining marks. For
            // example, "é" becomes "e" plus U+0301, and the pattern below removes the mark,
            // leaving "e".
            String normalized = Normalizer.normalize((CharSequence) query, Normalizer.Form.NFD);
            Intrinsics.checkExpressionValueIsNotNull(normalized, "s");
            Pattern pattern = Pattern.compile("[\\p{InCombiningDiacriticalMarks}]");
            Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
            Intrinsics.checkNotNullParameter(pattern, "nativePattern");
            Intrinsics.checkNotNullParameter(normalized, "input");
            Intrinsics.checkNotNullParameter("", "replacement");
            stripped = pattern.matcher((CharSequence) normalized).replaceAll("");
            Intrinsics.checkNotNullExpressionValue((Object) stripped, "nativePattern.matcher(in…).replaceAll(replacement)");
        }

        // Trimming happens after stripping, so a query of only spaces, such as "   ", becomes
        // empty and restores resultUnits.
        String trimmed = StringsKt.trim((CharSequence) stripped).toString();
        String keyword = trimmed;
        if (trimmed == null) {
            keyword = "";
        }

        if (keyword.length() == 0) {
            BaseListAdapter.resetItemsWithDefault((BaseListAdapter) this.fragment.getAdapter(), false, 1, (Object) null);
            // resultUnits holds whatever ItemClickHandler last showed, so clearing the search
            // returns to that level.
            this.fragment.getAdapter().addItems((List) this.fragment.resultUnits);
        } else {
            BaseListAdapter.resetItemsWithDefault((BaseListAdapter) this.fragment.getAdapter(), false, 1, (Object) null);
            BaseListAdapter adapter = this.fragment.getAdapter();
            // The search runs over units, the whole set, so matches can come from any level, not
            // only the one shown.
            Iterable units = this.fragment.units;
            Collection matches = (Collection) (new ArrayList());
            Iterator iterator = units.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                AssetListParams unit = (AssetListParams) element;
                AppHelper helper = AppHelper.INSTANCE;
                // The description is tested first, and the name only if the description fails.
                // Both pass through AppHelper.removeAccents before the case-insensitive contains
                // check.
                if (StringsKt.contains((CharSequence) helper.removeAccents(unit != null ? unit.description : null), (CharSequence) keyword, true)
                        || StringsKt.contains((CharSequence) helper.removeAccents(unit != null ? unit.name : null), (CharSequence) keyword, true)) {
                    matches.add(element);
                }
            }

            adapter.addItems((List) matches);
        }

        // Runs after either branch, so the list view redraws for both empty and non-empty queries.
        this.fragment.getAdapter().notifyDataSetChanged();
    }
}
