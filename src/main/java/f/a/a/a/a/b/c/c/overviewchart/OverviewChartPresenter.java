/*
 * Empty presenter that the overview chart fragment creates; all of its behavior comes from its
 * base class.
 */
package f.a.a.a.a.b.c.c.overviewchart;

import app.api.callback.BasePresenter;
import app.api.callback.PresenterContract;

public final class OverviewChartPresenter extends BasePresenter implements PresenterContract {}
