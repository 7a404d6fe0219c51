/*
 * Stand-in for part of the MPAndroidChart library (com.github.PhilJay:MPAndroidChart 3.x), which no
 * reachable package registry serves. Only the members the overview chart calls: a pie (donut) chart
 * view that draws the slices it is given in their colours, starting at the top and going clockwise,
 * with a hole of the given colour and size; the no-data text when it has no data; a tapped slice is
 * highlighted (drawn larger) and reported to the OnChartValueSelectedListener, a tap outside the
 * slices or on the highlighted slice clears it. It does not animate, rotate or draw labels.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends View {
    private static final float START_ANGLE = 270f;
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private Highlight highlighted;
    private OnChartValueSelectedListener listener;
    private String noDataText = "No chart data available.";
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private boolean rotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() { return legend; }

    public Description getDescription() { return description; }

    public void setRotationEnabled(boolean enabled) { this.rotationEnabled = enabled; }

    public boolean isRotationEnabled() { return rotationEnabled; }

    public void setHoleColor(int color) { this.holeColor = color; }

    /** Radius of the hole, in percent of the chart's radius. */
    public void setHoleRadius(float percent) { this.holeRadiusPercent = percent; }

    public void setNoDataText(String text) { this.noDataText = text; }

    /** Shows the data at once (the stand-in does not animate). */
    public void animateY(int durationMillis) { invalidate(); }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { this.listener = l; }

    /** Sets the data to draw; a highlight of earlier data is dropped. */
    public void setData(PieData data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public PieData getData() { return data; }

    /** Removes the data: the no-data text is drawn. */
    public void clear() {
        this.data = null;
        this.highlighted = null;
        invalidate();
    }

    /** Takes in changes of the data's values (drawn at the next invalidate). */
    public void notifyDataSetChanged() {
        if (data == null) return;
        if (highlighted != null && (int) highlighted.getX() >= data.getDataSet().getEntryCount()) highlighted = null;
    }

    /** Highlights the slice at high.getX() (null: none); callListener tells the listener about it. */
    public void highlightValue(Highlight high, boolean callListener) {
        if (high == null || data == null || high.getX() < 0 || (int) high.getX() >= data.getDataSet().getEntryCount()) {
            highlighted = null;
            if (callListener && listener != null) listener.onNothingSelected();
        } else {
            highlighted = high;
            if (callListener && listener != null) listener.onValueSelected(data.getDataSet().getEntryForIndex((int) high.getX()), high);
        }
        invalidate();
    }

    public Highlight[] getHighlighted() { return highlighted == null ? null : new Highlight[]{highlighted}; }

    private float radius() { return Math.min(getWidth(), getHeight()) / 2f - 12f * getResources().getDisplayMetrics().density; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (data == null || data.getYValueSum() <= 0f) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12f * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText(noDataText, cx, cy, paint);
            return;
        }
        float r = radius(), sum = data.getYValueSum(), angle = START_ANGLE;
        PieDataSet set = data.getDataSet();
        float gap = (float) Math.toDegrees(set.getSliceSpace() * getResources().getDisplayMetrics().density / Math.max(r, 1f));
        float shift = 12f * getResources().getDisplayMetrics().density;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / sum * 360f;
            if (sweep > 0f) {
                float sr = highlighted != null && (int) highlighted.getX() == i ? r + shift : r;
                oval.set(cx - sr, cy - sr, cx + sr, cy + sr);
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle + gap / 2f, Math.max(sweep - gap, 0.5f), true, paint);
            }
            angle += sweep;
        }
        paint.setColor(holeColor);
        canvas.drawCircle(cx, cy, r * holeRadiusPercent / 100f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP || data == null) return super.onTouchEvent(event);
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f, r = radius();
        double distance = Math.hypot(dx, dy);
        int index = -1;
        if (distance >= r * holeRadiusPercent / 100f && distance <= r) {
            float touchAngle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - START_ANGLE + 720) % 360);
            float sum = data.getYValueSum(), from = 0f;
            PieDataSet set = data.getDataSet();
            for (int i = 0; i < set.getEntryCount() && index < 0; i++) {
                float sweep = set.getEntryForIndex(i).getY() / sum * 360f;
                if (sweep > 0f && touchAngle >= from && touchAngle < from + sweep) index = i;
                from += sweep;
            }
        }
        if (index < 0 || (highlighted != null && (int) highlighted.getX() == index)) {
            highlightValue(null, true);
        } else {
            highlightValue(new Highlight(index, data.getDataSet().getEntryForIndex(index).getY(), 0), true);
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() { return super.performClick(); }
}
