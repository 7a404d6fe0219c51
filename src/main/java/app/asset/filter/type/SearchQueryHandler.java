package app.asset.filter.type;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Pattern;

import app.asset.filter.AssetListParams;
import app.base.adapters.BaseListAdapter;
import app.ui.focus.AppHelper;

/**
 * Filters the unit dialog's list each time the search text changes.
 */
public final class SearchQueryHandler extends w0.p.c.i implements w0.p.b.l {
    public final FilterUnitDialog fragment;

    public SearchQueryHandler(FilterUnitDialog fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object d(Object query) {
        this.invoke((String) query);
        return w0.k.a;
    }

    public final void invoke(String query) {
        w0.p.c.h.f(query, "query");
        String stripped = query;
        if (query.length() == 0) {
            stripped = "";
        } else {
            // Accents are removed by NFD decomposition and then dropping combining marks. For
            // example, "é" becomes "e" plus a combining acute, which leaves "e".
            String normalized = Normalizer.normalize((CharSequence) query, Normalizer.Form.NFD);
            w0.p.c.h.b(normalized, "s");
            Pattern pattern = Pattern.compile("[\\p{InCombiningDiacriticalMarks}]");
            w0.p.c.h.d(pattern, "Pattern.compile(pattern)");
            w0.p.c.h.e(pattern, "nativePattern");
            w0.p.c.h.e(normalized, "input");
            w0.p.c.h.e("", "replacement");
            stripped = pattern.matcher((CharSequence) normalized).replaceAll("");
            w0.p.c.h.d((Object) stripped, "nativePattern.matcher(in…).replaceAll(replacement)");
        }

        String trimmed = w0.u.f_2.D(stripped).toString();
        String keyword = trimmed;
        if (trimmed == null) {
            keyword = "";
        }

        // An empty keyword restores the current level saved in resultUnits instead of searching.
        if (keyword.length() == 0) {
            BaseListAdapter.resetItemsWithDefault$default((BaseListAdapter) this.fragment.getAdapter(), false, 1, (Object) null);
            this.fragment.getAdapter().addItems((Collection) this.fragment.resultUnits);
        } else {
            BaseListAdapter.resetItemsWithDefault$default((BaseListAdapter) this.fragment.getAdapter(), false, 1, (Object) null);
            BaseListAdapter adapter = this.fragment.getAdapter();
            // The search covers all units, not just the current level. A unit matches on its
            // description or its name, both passed through removeAccents, so accented and plain
            // text compare alike.
            Iterable units = this.fragment.units;
            Collection matches = (Collection) (new ArrayList());
            Iterator iterator = units.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                AssetListParams unit = (AssetListParams) element;
                AppHelper helper = AppHelper.instance;
                if (w0.u.f_2.a((CharSequence) helper.removeAccents(unit != null ? unit.description : null), (CharSequence) keyword, true)
                        || w0.u.f_2.a((CharSequence) helper.removeAccents(unit != null ? unit.name : null), (CharSequence) keyword, true)) {
                    matches.add(element);
                }
            }

            adapter.addItems(matches);
        }

        // Runs after either branch so the list redraws.
        this.fragment.getAdapter().notifier.notifyChanged();
    }
}
