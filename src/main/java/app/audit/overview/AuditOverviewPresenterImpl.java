/*
 * Starts two separate requests for the audit and location held in AuditActivity, passing a null id
 * when either is absent. The statistics request feeds OverviewListCallback and the completed-audit
 * request feeds OverviewDetailCallback. Both requests run only inside withView, and each callback
 * updates its own part of the screen.
 */
package app.audit.overview;

import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;

import kotlin.Unit;

import vn.com.cyretro.c.amisasset.screen.AuditActivity;

public final class AuditOverviewPresenterImpl extends BasePresenter<AuditOverviewView> implements AuditOverviewPresenter {

    @Override
    public void loadOverview() {
        withView(view -> {
            SessionManager.INSTANCE.subscribeRequest(view, getDispatcher()
                    .getStatisticalAudit(AuditActivity.auditData != null ? AuditActivity.auditData.auditId : null, AuditActivity.locationData != null ? AuditActivity.locationData.locationId : null),
                    new OverviewListCallback(view), true);
            SessionManager.INSTANCE.subscribeRequest(view, getDispatcher()
                    .getCompletedAuditInfo(AuditActivity.auditData != null ? AuditActivity.auditData.auditId : null, AuditActivity.locationData != null ? AuditActivity.locationData.locationId : null),
                    new OverviewDetailCallback(view), true);
            return Unit.INSTANCE;
        });
    }
}
