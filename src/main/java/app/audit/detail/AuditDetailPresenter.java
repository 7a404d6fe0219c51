package app.audit.detail;

import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;
import app.asset.filter.AfterAuditFilterModel;
import app.ui.click.FormatUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.c.amisasset.data.params.PagingParam;

/**
 * Requests one page of the audited assets of an audit location that match the filter, as the
 * after-audit detail list does; the page and the count of all matches go to showFilteredList.
 */
public final class AuditDetailPresenter extends BasePresenter<AuditDetailView> {

    public final void loadAuditDetails(final int offset, final Integer auditId, final Integer locationId, final AfterAuditFilterModel filter) {
        Intrinsics.checkParameterIsNotNull(filter, "currentFilter");
        withView(view -> {
            SessionManager.INSTANCE.subscribeRequest(view, getDispatcher().listAssetAuditsByAuditAndLocation(
                    new PagingParam(offset, null, "0", filter.hasCriteria() ? FormatUtils.toJson(filter) : "", null,
                            "{\"AuditID\":" + auditId + ",\"LocationID\":" + locationId + '}', 18, null)),
                    new DiffListCallback(view), true);
            return Unit.INSTANCE;
        });
    }
}
