/*
 * Loads the not-audited assets for the audit and location held in AuditActivity's static fields.
 * The request goes through SessionManager with a NonAuditCallback that reports back to the view.
 */
package app.audit.nonaudit;

import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;
import allocation.process.AuditDTOResponse;

import kotlin.Unit;

import vn.com.cyretro.c.amisasset.screen.AuditActivity;

public final class NonAuditPresenterImpl extends BasePresenter<NonAuditView> implements NonAuditPresenter {
    @Override
    public void loadData() {
        withView(view -> {
            AuditDTOResponse auditData = AuditActivity.auditData;
            // Either static field may be null; the request is then made with a null id.
            Integer auditId = auditData != null ? auditData.auditId : null;
            AuditDTOResponse locationData = AuditActivity.locationData;
            SessionManager.INSTANCE.subscribeRequest(
                    view,
                    getDispatcher().getAssetNotAudited(auditId, locationData != null ? locationData.locationId : null),
                    new NonAuditCallback(view),
                    true
            );
            return Unit.INSTANCE;
        });
    }
}
