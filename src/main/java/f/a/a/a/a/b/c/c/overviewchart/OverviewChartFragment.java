/*
 * Shows the overview pie chart of asset totals per usage state, with a legend list and a middle
 * label for the selected slice. Totals arrive as CategoryTotals events on the default EventBus;
 * each event replaces the stored map and rebuilds the pie entries and the legend through
 * updateChart. onViewCreated must run first, since it creates the legend adapter that updateChart
 * requires, then sets up the chart and registers for events. onDestroyView unregisters and drops
 * the cached views. Selection callbacks keep the current highlight so that updateChart can restore
 * or drop it when new totals arrive.
 */
package f.a.a.a.a.b.c.c.overviewchart;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.api.callback.PresenterContract;
import app.api.callback.ViewContract;
import app.base.host.BaseActivity;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.base.BaseMvpFragment;
import app.model.item.FormItem;
import app.asset.enums.AssetUsageState;
import app.allocation.event.CategoryTotals;
import app.ui.focus.ColorPalette;
import f.a.a.a.a.b.c.c.overviewadapters.ChartLegendAdapter;
import app.ui.click.FormatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import vn.com.cyretro.c.amisasset.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class OverviewChartFragment extends BaseMvpFragment implements ViewContract, OnChartValueSelectedListener {
    /**
     * Holds one pie entry per usage state in the enum's declaration order, including zero totals;
     * the code uses a highlight's x value as an index into this list.
     */
    public ArrayList<PieEntry> entries = new ArrayList<>();
    /**
     * Latest totals from an event; null until the first event, and then every state counts as 0.
     */
    public HashMap<AssetUsageState, Double> dataChart;
    public ChartLegendAdapter adapter;
    /**
     * Last highlight reported by the chart, or null when nothing is selected or after the chart
     * was emptied.
     */
    public Highlight selectedEntry;
    /**
     * Maps view ids to views found under the fragment's root view; created lazily and cleared when
     * the view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findViewCached(int i) {
        // Looks the id up in the cache first, then searches the root view and caches the result.
        // Returns null while the fragment has no view. A null result is stored too, but a stored
        // null still triggers a fresh search on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public int getBackgroundColor() {
        return android.R.color.transparent;
    }

    @Override
    public int getStatusBarColor() {
        return R.layout.fragment_chart_overview;
    }

    @Override
    public PresenterContract createPresenter() {
        return new OverviewChartPresenter();
    }

    @Subscribe
    public final void onEvent(CategoryTotals categoryTotals) {
        // Each event replaces the whole totals map rather than merging into it, then rebuilds the
        // chart and the legend.
        Intrinsics.checkNotNullParameter(categoryTotals, "event");
        this.dataChart = categoryTotals.data;
        updateChart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onViewCreated, so events stop reaching
        // a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BaseActivity hostActivity = getHostActivity();
        ArrayList<FormItem<AssetUsageState, Integer>> arrayList = new ArrayList<>();
        // The adapter must exist before updateChart runs, because updateChart throws when the
        // adapter is null.
        this.adapter = new ChartLegendAdapter(hostActivity, arrayList);
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rvChartLegend);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvChartLegend");
        ChartLegendAdapter chartLegendAdapter = this.adapter;
        if (chartLegendAdapter != null) {
            recyclerView.setAdapter(chartLegendAdapter);
            // Draws the totals already stored, so a recreated view shows the last data before any
            // new event; with no data, the no-data text is shown.
            updateChart();
            // Chart setup failures are printed and swallowed, so the event registration below
            // still happens.
            try {
                PieChart pieChart = (PieChart) findViewCached(R.id.pieChart);
                Legend legend = pieChart.getLegend();
                Intrinsics.checkNotNullExpressionValue(legend, "legend");
                legend.setEnabled(false);
                Description description = pieChart.getDescription();
                Intrinsics.checkNotNullExpressionValue(description, "description");
                description.setEnabled(false);
                pieChart.setRotationEnabled(false);
                // The hole color comes from a theme attribute resolved through the host activity,
                // then converted to a color value.
                pieChart.setHoleColor(ContextCompat.getColor(getHostActivity(), ViewExtensionsKt.resolveColorAttr(getHostActivity(), R.attr.theme_colorWhite, new TypedValue(), true)));
                pieChart.setHoleRadius(60.0f);
                pieChart.setNoDataText(getString(R.string.no_data));
                pieChart.animateY(1000);
                pieChart.setOnChartValueSelectedListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // EventBus throws if an already registered subscriber registers again.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        this.selectedEntry = highlight;
        if (highlight != null) {
            int i = (int) highlight.getX();
            AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.tvMiddleChart);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvMiddleChart");
            ArrayList<PieEntry> arrayList = this.entries;
            PieEntry pieEntry;
            Float value;
            if (arrayList != null && (pieEntry = CollectionsKt.getOrNull(arrayList, i)) != null) {
                value = pieEntry.getY();
            } else {
                value = null;
            }
            appCompatTextView.setText(FormatUtils.formatNumber(value, null, 0, null, false, 15));
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewCached(R.id.tvMiddleChart);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "tvMiddleChart");
        Intrinsics.checkNotNullParameter(appCompatTextView2, "$this$visible");
        appCompatTextView2.setVisibility(0);
    }

    @Override
    public void onNothingSelected() {
        // INVISIBLE keeps the label's space in the layout. Clearing selectedEntry stops
        // updateChart from restoring the selection.
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.tvMiddleChart);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvMiddleChart");
        Intrinsics.checkNotNullParameter(appCompatTextView, "$this$invisible");
        appCompatTextView.setVisibility(4);
        this.selectedEntry = null;
    }

    /**
     * Rebuilds the entries and the legend from dataChart in enum order. Every state gets a pie
     * entry, but only positive totals get a legend row. If any entry is nonzero, it sets new
     * PieData using the palette and shows the chart. Otherwise it hides the chart and the middle
     * label, clears the chart, shows the no-data text and drops the selection.
     */
    public final void updateChart() {
        ArrayList<PieEntry> arrayList = this.entries;
        if (arrayList != null) {
            arrayList.clear();
        }
        ChartLegendAdapter chartLegendAdapter = this.adapter;
        if (chartLegendAdapter != null) {
            // Both lists are cleared first, so each event replaces the previous data instead of
            // appending to it.
            chartLegendAdapter.items.clear();
            for (AssetUsageState assetUsageState : AssetUsageState.values()) {
                HashMap<AssetUsageState, Double> hashMap = this.dataChart;
                Double d = hashMap != null ? hashMap.get(assetUsageState) : null;
                if (d == null) {
                    // A state missing from the map, or any state before the first event, becomes a
                    // zero entry; keeping zero entries means the i-th entry always belongs to the
                    // i-th state.
                    d = 0.0;
                }
                Intrinsics.checkNotNullExpressionValue(d, "dataChart?.get(it) ?: 0.0");
                double doubleValue = d.doubleValue();
                ArrayList<PieEntry> arrayList2 = this.entries;
                if (arrayList2 != null) {
                    arrayList2.add(new PieEntry((float) doubleValue));
                }
                // A negative total gets a pie entry but no legend row, and it still counts as a
                // value in the nonzero scan below.
                if (doubleValue > 0.0) {
                    ChartLegendAdapter chartLegendAdapter2 = this.adapter;
                    if (chartLegendAdapter2 != null) {
                        chartLegendAdapter2.items.add(new FormItem(assetUsageState, null, false, null, null, null, 62));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
            }
            ChartLegendAdapter chartLegendAdapter3 = this.adapter;
            if (chartLegendAdapter3 != null) {
                chartLegendAdapter3.notifyDataSetChanged();
                ArrayList<PieEntry> arrayList3 = this.entries;
                if (arrayList3 != null && arrayList3 != null) {
                    boolean hasValue = false;
                    // Looks for any nonzero value; all-zero totals, like an empty list, fall
                    // through to the no-data branch.
                    if (!arrayList3.isEmpty()) {
                        Iterator<PieEntry> it = arrayList3.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else if (it.next().getY() != 0.0f) {
                                hasValue = true;
                                break;
                            }
                        }
                    }
                    if (hasValue) {
                        PieDataSet pieDataSet = new PieDataSet(this.entries, "");
                        PieData pieData = new PieData(pieDataSet);
                        int[] iArr = ColorPalette.colors;
                        // The palette is copied and boxed into a list because setColors takes a
                        // list of integers.
                        int[] copyOf = Arrays.copyOf(iArr, iArr.length);
                        ArrayList<Integer> arrayList4 = new ArrayList<>();
                        for (int color : copyOf) {
                            arrayList4.add(Integer.valueOf(color));
                        }
                        pieDataSet.setColors(arrayList4);
                        // Values are not drawn on the slices; onValueSelected shows the selected
                        // slice's value in the middle label instead.
                        pieDataSet.setDrawValues(false);
                        pieDataSet.setSliceSpace(1.0f);
                        PieChart pieChart = (PieChart) findViewCached(R.id.pieChart);
                        Intrinsics.checkNotNullExpressionValue(pieChart, "pieChart");
                        pieChart.setData(pieData);
                        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.tvNoData);
                        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvNoData");
                        Intrinsics.checkNotNullParameter(appCompatTextView, "$this$invisible");
                        appCompatTextView.setVisibility(4);
                        PieChart pieChart2 = (PieChart) findViewCached(R.id.pieChart);
                        Intrinsics.checkNotNullExpressionValue(pieChart2, "pieChart");
                        Intrinsics.checkNotNullParameter(pieChart2, "$this$visible");
                        pieChart2.setVisibility(0);
                        Highlight highlight = this.selectedEntry;
                        if (highlight != null && highlight != null) {
                            int index = (int) highlight.getX();
                            ArrayList<PieEntry> arrayList5 = this.entries;
                            if (arrayList5 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // Keep the previous selection only while its slice still has a value
                            PieChart targetChart;
                            Highlight restoredHighlight;
                            // An index equal to the size passes this check, but getOrNull returns
                            // null there, giving 0 and dropping the selection, the same as an
                            // index past the end.
                            if (index <= arrayList5.size()) {
                                ArrayList<PieEntry> arrayList6 = this.entries;
                                PieEntry pieEntry;
                                float value;
                                if (arrayList6 != null && (pieEntry = CollectionsKt.getOrNull(arrayList6, index)) != null) {
                                    value = pieEntry.getY();
                                } else {
                                    value = 0.0f;
                                }
                                if (value != 0.0f) {
                                    targetChart = (PieChart) findViewCached(R.id.pieChart);
                                    restoredHighlight = this.selectedEntry;
                                } else {
                                    targetChart = (PieChart) findViewCached(R.id.pieChart);
                                    restoredHighlight = null;
                                }
                            } else {
                                targetChart = (PieChart) findViewCached(R.id.pieChart);
                                restoredHighlight = null;
                            }
                            // Passing true makes the chart call this fragment's listener. A
                            // restored highlight re-runs onValueSelected, so the middle label
                            // shows the new total; null runs onNothingSelected, which hides the
                            // label and clears selectedEntry.
                            targetChart.highlightValue(restoredHighlight, true);
                        }
                        ((PieChart) findViewCached(R.id.pieChart)).invalidate();
                        return;
                    }
                }
                PieChart pieChart3 = (PieChart) findViewCached(R.id.pieChart);
                Intrinsics.checkNotNullExpressionValue(pieChart3, "pieChart");
                Intrinsics.checkNotNullParameter(pieChart3, "$this$invisible");
                pieChart3.setVisibility(4);
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewCached(R.id.tvMiddleChart);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "tvMiddleChart");
                Intrinsics.checkNotNullParameter(appCompatTextView2, "$this$invisible");
                appCompatTextView2.setVisibility(4);
                PieChart pieChart4 = (PieChart) findViewCached(R.id.pieChart);
                // clear() removes the data set earlier; with the chart invisible, the tvNoData
                // view is what remains on screen.
                pieChart4.clear();
                ((PieChart) findViewCached(R.id.pieChart)).notifyDataSetChanged();
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) findViewCached(R.id.tvNoData);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "tvNoData");
                Intrinsics.checkNotNullParameter(appCompatTextView3, "$this$visible");
                appCompatTextView3.setVisibility(0);
                // The selection is dropped because no entry holds a value any more.
                this.selectedEntry = null;
                ((PieChart) findViewCached(R.id.pieChart)).invalidate();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
