/*
 * Stand-in for part of the MPAndroidChart library (com.github.PhilJay:MPAndroidChart 3.x), which no
 * reachable package registry serves. Only the members the overview chart calls; see charts/PieChart.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie chart with their colours (cycled when there are more slices than colours). */
public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private float sliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<PieEntry> getValues() { return entries; }

    public int getEntryCount() { return entries.size(); }

    public PieEntry getEntryForIndex(int index) { return entries.get(index); }

    public String getLabel() { return label; }

    public void setColors(List<Integer> colors) { this.colors = colors; }

    public int getColor(int index) { return colors.isEmpty() ? 0xFF8CEAFF : colors.get(index % colors.size()); }

    public void setDrawValues(boolean enabled) { this.drawValues = enabled; }

    public boolean isDrawValuesEnabled() { return drawValues; }

    /** Space between slices, in dp. */
    public void setSliceSpace(float spaceDp) { this.sliceSpace = Math.max(0f, Math.min(spaceDp, 20f)); }

    public float getSliceSpace() { return sliceSpace; }
}
