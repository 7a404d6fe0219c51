/*
 * Stand-in for part of the MPAndroidChart library (com.github.PhilJay:MPAndroidChart 3.x), which no
 * reachable package registry serves. Only the members the overview chart calls; see charts/PieChart.
 */
package com.github.mikephil.charting.data;

/** One value of a data set. */
public class Entry {
    private float y;

    public Entry(float y) { this.y = y; }

    public float getY() { return y; }

    public void setY(float y) { this.y = y; }
}
