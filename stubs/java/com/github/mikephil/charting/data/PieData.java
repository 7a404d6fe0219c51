/*
 * Stand-in for part of the MPAndroidChart library (com.github.PhilJay:MPAndroidChart 3.x), which no
 * reachable package registry serves. Only the members the overview chart calls; see charts/PieChart.
 */
package com.github.mikephil.charting.data;

/** The data of a pie chart: one data set. */
public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) { this.dataSet = dataSet; }

    public PieDataSet getDataSet() { return dataSet; }

    /** Sum of the slices' values. */
    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry e : dataSet.getValues()) sum += e.getY();
        return sum;
    }
}
