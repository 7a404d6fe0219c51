/*
 * Stand-in for part of the MPAndroidChart library (com.github.PhilJay:MPAndroidChart 3.x), which no
 * reachable package registry serves. Only the members the overview chart calls; see charts/PieChart.
 */
package com.github.mikephil.charting.components;

/** The chart's description label; the stand-in draws none, it only keeps the switch. */
public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }
}
