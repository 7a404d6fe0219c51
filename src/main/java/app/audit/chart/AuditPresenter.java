/*
 * Starts three independent dashboard requests for an OverviewDataListener, each through withView
 * with a lambda that receives the listener. Each lambda first disposes the previous subscription
 * of its own kind, then stores the new Disposable in its field, so repeated loads replace requests
 * rather than stack them. loadCounts fetches the organization-unit employee total into
 * AuditCallbackWrapper. loadSummary fetches the asset quantity summary into AuditTotalsCallback
 * with a freshly zeroed per-state map. loadUnits fetches the current user's audits into
 * AuditListCallback.
 */
package app.audit.chart;

import app.api.AssetApi;
import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;
import app.asset.enums.AssetUsageState;
import allocation.process.ContextAmsResponse;
import app.ui.click.FormatUtils;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.data.params.PagingParam;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuditPresenter extends BasePresenter<OverviewDataListener> implements OverviewView {
    /**
     * Subscription of the asset quantity summary request started by loadSummary, disposed before
     * each new one.
     */
    public Disposable chartDisposable;
    /**
     * Subscription of the audit list request started by loadUnits.
     */
    public Disposable listDisposable;
    /**
     * Subscription of the employee total request started by loadCounts.
     */
    public Disposable summaryDisposable;

    static final class AuditListLoadAction extends Lambda implements Function1 {
        final AuditPresenter this$0;

        public AuditListLoadAction(AuditPresenter auditPresenter) {
            super(1);
            this.this$0 = auditPresenter;
        }

        @Override
        public Object invoke(Object obj) {
            OverviewDataListener overviewDataListener = (OverviewDataListener) obj;
            Intrinsics.checkParameterIsNotNull(overviewDataListener, "view");
            // Disposing the older list request first means an earlier, still running request
            // cannot deliver its result after a newer one has started.
            Disposable disposable = this.this$0.listDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            AuditPresenter auditPresenter = this.this$0;
            SessionManager sessionManager = SessionManager.INSTANCE;
            AssetApi dispatcher = auditPresenter.getDispatcher();
            Integer valueOf = Integer.valueOf(0);
            // Requests page 0 with a page size of 1000, and the list callback receives only that
            // one page.
            Integer pageSize = Integer.valueOf(1000);
            ContextAmsResponse currentUser = MisaApplication.currentUser;
            // Without a current user, both the context code and the user id are null, and the
            // request is still sent with them absent from the filter.
            String contextId = currentUser != null ? currentUser.mISACodeID : null;
            Integer userId = currentUser != null ? currentUser.userId : null;
            // The filter travels as a JSON string of a ContextAmsResponse carrying the user's
            // context code, the user id and Boolean.TRUE.
            String filter = FormatUtils.toJson(new ContextAmsResponse(contextId, null, null, null, userId, Boolean.TRUE, null, 78));
            auditPresenter.listDisposable = sessionManager.subscribeRequest(overviewDataListener, dispatcher.listAuditsByUser(new PagingParam(valueOf, pageSize, null, null, null, filter, 28, null)), new AuditListCallback(overviewDataListener), true);
            return Unit.INSTANCE;
        }
    }

    static final class ChartLoadAction extends Lambda implements Function1 {
        final AuditPresenter this$0;

        public ChartLoadAction(AuditPresenter auditPresenter) {
            super(1);
            this.this$0 = auditPresenter;
        }

        @Override
        public Object invoke(Object obj) {
            OverviewDataListener overviewDataListener = (OverviewDataListener) obj;
            Intrinsics.checkParameterIsNotNull(overviewDataListener, "view");
            Disposable disposable = this.this$0.chartDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            // Every usage state is seeded with 0.0, so the chart gets all five buckets even when
            // the response omits some states. AuditTotalsCallback also only adds a quantity onto a
            // bucket already present in the map.
            Pair[] pairs = new Pair[5];
            pairs[0] = new Pair<>(AssetUsageState.IN_USE, 0.0);
            pairs[1] = new Pair<>(AssetUsageState.NOT_USE, 0.0);
            pairs[2] = new Pair<>(AssetUsageState.IN_REPAIR, 0.0);
            pairs[3] = new Pair<>(AssetUsageState.LOST, 0.0);
            pairs[4] = new Pair<>(AssetUsageState.OTHER, 0.0);
            // A new map on each call keeps totals from a previous load out of the next one.
            HashMap totals = new HashMap<>(MapsKt.mapCapacity(5));
            for (int index = 0; index < 5; index++) {
                Pair pair = pairs[index];
                totals.put(pair.getFirst(), pair.getSecond());
            }
            AuditPresenter auditPresenter = this.this$0;
            // The callback receives this same map instance, mutates it and publishes it.
            auditPresenter.chartDisposable = SessionManager.INSTANCE.subscribeRequest(overviewDataListener, auditPresenter.getDispatcher().getAssetQuantitySummary(), new AuditTotalsCallback(overviewDataListener, totals), true);
            return Unit.INSTANCE;
        }
    }

    static final class SummaryLoadAction extends Lambda implements Function1 {
        final AuditPresenter this$0;

        public SummaryLoadAction(AuditPresenter auditPresenter) {
            super(1);
            this.this$0 = auditPresenter;
        }

        @Override
        public Object invoke(Object obj) {
            OverviewDataListener overviewDataListener = (OverviewDataListener) obj;
            Intrinsics.checkParameterIsNotNull(overviewDataListener, "view");
            Disposable disposable = this.this$0.summaryDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            AuditPresenter auditPresenter = this.this$0;
            auditPresenter.summaryDisposable = SessionManager.INSTANCE.subscribeRequest(overviewDataListener, auditPresenter.getDispatcher().getTotalEmployeeOrganizationUnit(), new AuditCallbackWrapper(overviewDataListener), true);
            return Unit.INSTANCE;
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
