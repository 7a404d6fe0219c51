/*
 * Sends the complete-audit request for the audit and location held in AuditActivity's static
 * fields. loadAuditDetail wraps the work in a one-argument lambda handed to withView, which
 * supplies the AuditView. The request is subscribed through SessionManager with an AuditCallbacks
 * bound to that view, so on success the view's openFilter is called.
 */
package app.audit.afteraudit;

import allocation.process.AuditDTOResponse;
import app.api.AssetApi;
import app.api.callback.SessionManager;
import app.api.callback.BasePresenter;

import vn.com.cyretro.c.amisasset.screen.AuditActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuditDetailPresenter extends BasePresenter<AuditView> implements AuditDetailContract {
    
    @Override
    public void loadAuditDetail() {


        class AuditLoader extends Lambda implements Function1 {

            /**
             * Completes the audit for the current audit and location
             * @param obj AuditView
             */
            @Override
            public Object invoke(Object obj) {

                AuditView auditView = (AuditView) obj;
                Intrinsics.checkParameterIsNotNull(auditView, "view");
                AssetApi dispatcher = getDispatcher();
                AuditDTOResponse auditData = AuditActivity.auditData;
                // Only two fields of the request body are set, auditId as the second constructor
                // argument and locationId as the ninth. A missing auditData or locationData gives
                // a null id in the request, not an exception.
                AuditDTOResponse locationData = AuditActivity.locationData;
                // the last argument marks which constructor arguments keep their defaults
                SessionManager.INSTANCE.subscribeRequest(
                        auditView,
                        dispatcher.completeAudit(
                                new AuditDTOResponse(null, auditData != null ? auditData.auditId : null, null,
                                        null, null, null, null, null, locationData != null ? locationData.locationId : null,
                                        null, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, 67108605)
                        ), new AuditCallbacks(auditView), true);
                return Unit.INSTANCE;
            }

            AuditLoader() {
                super(1);
            }
        }

        withView(new AuditLoader());
    }
}
