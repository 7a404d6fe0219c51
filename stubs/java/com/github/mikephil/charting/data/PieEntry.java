/*
 * Stand-in for part of the MPAndroidChart library (com.github.PhilJay:MPAndroidChart 3.x), which no
 * reachable package registry serves. Only the members the overview chart calls; see charts/PieChart.
 */
package com.github.mikephil.charting.data;

/** One slice's value. */
public class PieEntry extends Entry {
    public PieEntry(float value) { super(value); }

    public float getValue() { return getY(); }
}
