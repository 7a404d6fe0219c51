/*
 * Starts the two detail requests for the difference screen. Each runs inside withView, which
 * supplies the target that is cast to AuditDetailView. The request is subscribed through
 * SessionManager with a callback bound to that view, and that callback later drives the fragment's
 * rendering.
 */
package app.audit.diffasset;

import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;

import vn.com.cyretro.c.amisasset.screen.AuditActivity;
import kotlin.Unit;

public final class AuditDetailPresenter extends BasePresenter<AuditDetailView> implements AuditPresenterContract {
    @Override
    public void loadDetailByAssetCode(String assetCode) {
        withView(target -> {
            AuditDetailView view = (AuditDetailView) target;
            // The audit and location ids come from static state on AuditActivity; when either
            // holder is null, null is passed in its place.
            SessionManager.INSTANCE.subscribeRequest(view, getDispatcher().getAssetAuditInfo(AuditActivity.auditData != null ? AuditActivity.auditData.auditId : null,
                    AuditActivity.locationData != null ? AuditActivity.locationData.locationId : null, assetCode), new AuditViewCallback(view), true);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void loadDetailByStatus(Integer status) {
        withView(target -> {
            AuditDetailView view = (AuditDetailView) target;
            // status is the asset id the fragment parsed, or null when that id was not numeric.
            SessionManager.INSTANCE.subscribeRequest(view, getDispatcher().getExternalAsset(status), new AssetDetailCallback(view), true);
            return Unit.INSTANCE;
        });
    }
}
