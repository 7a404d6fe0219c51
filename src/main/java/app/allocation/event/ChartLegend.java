/*
 * Declares an empty final class that holds no data and has no behaviour.
 */
package app.allocation.event;

public final class ChartLegend {
}
