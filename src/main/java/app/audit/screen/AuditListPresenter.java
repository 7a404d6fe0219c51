package app.audit.screen;

import allocation.process.ContextAmsResponse;
import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;
import app.ui.click.FormatUtils;

import kotlin.Unit;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.data.params.PagingParam;

/**
 * Pages the audits of the current user (audit/GetListAuditByUser), 20 per page starting at the
 * given offset. The condition is the JSON of the user's context, as for the overview's audit card.
 */
public final class AuditListPresenter extends BasePresenter<AuditListView> {

    public final void loadPage(final int offset) {
        withView(view -> {
            ContextAmsResponse currentUser = MisaApplication.currentUser;
            String condition = FormatUtils.toJson(new ContextAmsResponse(currentUser != null ? currentUser.mISACodeID : null, null, null, null,
                    currentUser != null ? currentUser.userId : null, Boolean.TRUE, null, 78));
            SessionManager.INSTANCE.subscribeRequest(view,
                    getDispatcher().listAuditsByUser(new PagingParam(offset, 20, null, null, null, condition)),
                    new AuditPageCallback(view), true);
            return Unit.INSTANCE;
        });
    }
}
