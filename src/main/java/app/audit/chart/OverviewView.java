/*
 * Presenter contract for the overview screen, with three separate load calls.
 */
package app.audit.chart;

import app.api.callback.PresenterContract;

public interface OverviewView extends PresenterContract<OverviewDataListener> {
   void loadCounts();

   void loadSummary();

   void loadUnits();
}
