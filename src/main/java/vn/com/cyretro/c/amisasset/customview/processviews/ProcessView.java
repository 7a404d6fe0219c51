/*
 * Builds a row of step items. The constructor inflates a layout, reads a step count and a current
 * step from styled attributes, creates one FormItem per step, and binds the list through a
 * ProcessAdapter to the inner RecyclerView. On each size change the view passes its width to the
 * adapter, splits it evenly across the items and rebinds them. View lookups go through a lazily
 * created map from id to view.
 */
package vn.com.cyretro.c.amisasset.customview.processviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.Styleable;
import app.model.item.FormItem;
import app.ui.process.ProcessAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.cyretro.c.amisasset.R;

/**
 * Row of step indicators shown through a RecyclerView.
 */
public final class ProcessView extends LinearLayout {
    public HashMap viewCache;
    public ArrayList<FormItem<Integer, Boolean>> items = new ArrayList<>();
    public ProcessAdapter adapter;

    public ProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_input_code, this);

        TypedArray typedArr = context.getTheme().obtainStyledAttributes(attrs, Styleable.PROCESS_VIEW, 0, 0);
        // Attribute index 1 holds the step count and index 0 the current step. Both default to 0,
        // so without these attributes the item list stays empty.
        int numbers = typedArr.getInt(1, 0);
        int currentTab = typedArr.getInt(0, 0);

        if (numbers > 0) {
            // With 4 steps and currentTab 2, the first flag ((i+1)==2) is true only for i=1. The
            // second flag (i<2) is true for i=0 and i=1. The sixth flag (i==2) is true only for
            // i=2.
            for (int i = 0; i < numbers; i++) {
                // the trailing 24 marks the fourth and fifth arguments as defaulted
                items.add(new FormItem<>(Integer.valueOf(i), Boolean.valueOf((i + 1) == currentTab), i < currentTab,
                        null, null, Boolean.valueOf(i == currentTab), 24));
            }
        }

        // The attributes are read before recycling, because the TypedArray must not be used after
        // recycle.
        typedArr.recycle();
        // The adapter gets the raw count even when it is zero or negative; in that case items is
        // empty.
        adapter = new ProcessAdapter(context, numbers, items);

        RecyclerView rvInputCode = (RecyclerView) findCachedViewById(R.id.rvInputCode);
        rvInputCode.setAdapter(adapter);
        ((RecyclerView) findCachedViewById(R.id.rvInputCode)).setHasFixedSize(true);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        ProcessAdapter adapter = this.adapter;
        adapter.viewWidth = w;
        // This uses integer division, so a width of 1000 over 3 items gives 333 each and leaves 1
        // pixel unused. The guard skips the division when there are no items, while viewWidth is
        // still updated.
        if (w > 0 && adapter.getItemCount() > 0) {
            adapter.itemWidth = w / adapter.getItemCount();
        }
        // Rebinds every item so the new widths take effect.
        this.adapter.notifyDataSetChanged();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Caches whatever findViewById returns. A null result is stored, but because it reads back as
     * null, the next call looks it up again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
