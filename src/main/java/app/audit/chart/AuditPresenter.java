package app.audit.chart;

import app.api.AssetApi;
import app.api.callback.BasePresenter;
import app.asset.mobile.client.core.common.SessionManager;
import app.asset.enums.AssetUsageState;
import allocation.process.ContextAmsResponse;
import app.ui.click.FormatUtils;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.data.params.PagingParam;

import java.util.HashMap;

import u0.a.k.b;
import w0.e;
import w0.k;
import w0.p.b.l;
import w0.p.c.h;
import w0.p.c.i;

/**
 * Each load first disposes its previous request of the same kind, so only the newest response of
 * each kind reaches the view. The three kinds run independently of one another.
 */
public final class AuditPresenter extends BasePresenter<OverviewDataListener> implements OverviewView {
    public b chartDisposable;
    public b listDisposable;
    public b summaryDisposable;

    static final class AuditListLoadAction extends i implements l {
        final AuditPresenter this$0;

        public AuditListLoadAction(AuditPresenter auditPresenter) {
            super(1);
            this.this$0 = auditPresenter;
        }

        @Override
        public Object d(Object obj) {
            OverviewDataListener overviewDataListener = (OverviewDataListener) obj;
            h.f(overviewDataListener, "view");
            b disposable = this.this$0.listDisposable;
            if (disposable != null) {
                disposable.f();
            }
            AuditPresenter auditPresenter = this.this$0;
            SessionManager sessionManager = SessionManager.INSTANCE;
            AssetApi dispatcher = auditPresenter.getDispatcher();
            Integer valueOf = Integer.valueOf(0);
            // A page size of 1000 means a single request, and audits past the first 1000 are not
            // loaded.
            Integer pageSize = Integer.valueOf(1000);
            ContextAmsResponse currentUser = MisaApplication.currentUser;
            String contextId = currentUser != null ? currentUser.contextId : null;
            Integer userId = currentUser != null ? currentUser.userId : null;
            // The filter is the JSON of a UserContextResponse carrying the current context id and
            // user id. Both are null when currentUser is null.
            String filter = FormatUtils.toJson(new ContextAmsResponse(contextId, null, null, null, userId, Boolean.TRUE, null, 78));
            auditPresenter.listDisposable = sessionManager.subscribeRequest(overviewDataListener, dispatcher.listAuditsByUser(new PagingParam(valueOf, pageSize, null, null, null, filter, 28, null)), new AuditListCallback(overviewDataListener), true);
            return k.a;
        }
    }

    static final class ChartLoadAction extends i implements l {
        final AuditPresenter this$0;

        public ChartLoadAction(AuditPresenter auditPresenter) {
            super(1);
            this.this$0 = auditPresenter;
        }

        @Override
        public Object d(Object obj) {
            OverviewDataListener overviewDataListener = (OverviewDataListener) obj;
            h.f(overviewDataListener, "view");
            b disposable = this.this$0.chartDisposable;
            if (disposable != null) {
                disposable.f();
            }
            // All five buckets start at 0.0. The view then always gets every state, even when the
            // response omits some, and AuditTotalsCallback finds an existing entry for each.
            e[] pairs = new e[5];
            pairs[0] = new e<>(AssetUsageState.IN_USE, 0.0);
            pairs[1] = new e<>(AssetUsageState.NOT_USE, 0.0);
            pairs[2] = new e<>(AssetUsageState.IN_REPAIR, 0.0);
            pairs[3] = new e<>(AssetUsageState.LOST, 0.0);
            pairs[4] = new e<>(AssetUsageState.OTHER, 0.0);
            HashMap totals = new HashMap<>(u0.a.p.a.F(5));
            for (int index = 0; index < 5; index++) {
                e pair = pairs[index];
                totals.put(pair.e, pair.f);
            }
            AuditPresenter auditPresenter = this.this$0;
            // A fresh map is built for each load, so totals from an earlier request are never
            // added into a new one.
            auditPresenter.chartDisposable = SessionManager.INSTANCE.subscribeRequest(overviewDataListener, auditPresenter.getDispatcher().getAssetQuantitySummary(), new AuditTotalsCallback(overviewDataListener, totals), true);
            return k.a;
        }
    }

    static final class SummaryLoadAction extends i implements l {
        final AuditPresenter this$0;

        public SummaryLoadAction(AuditPresenter auditPresenter) {
            super(1);
            this.this$0 = auditPresenter;
        }

        @Override
        public Object d(Object obj) {
            OverviewDataListener overviewDataListener = (OverviewDataListener) obj;
            h.f(overviewDataListener, "view");
            b disposable = this.this$0.summaryDisposable;
            if (disposable != null) {
                disposable.f();
            }
            AuditPresenter auditPresenter = this.this$0;
            auditPresenter.summaryDisposable = SessionManager.INSTANCE.subscribeRequest(overviewDataListener, auditPresenter.getDispatcher().getTotalEmployeeOrganizationUnit(), new AuditCallbackWrapper(overviewDataListener), true);
            return k.a;
        }
    }

    @Override
    public void loadCounts() {
        withView(new SummaryLoadAction(this));
    }

    @Override
    public void loadSummary() {
        withView(new ChartLoadAction(this));
    }

    @Override
    public void loadUnits() {
        withView(new AuditListLoadAction(this));
    }
}
