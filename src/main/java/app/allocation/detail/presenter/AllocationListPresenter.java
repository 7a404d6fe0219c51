/*
 * Presenter for the allocation detail screen. Each of its five loaders issues one AssetApi request
 * through SessionManager.subscribeRequest and routes the result to a callback that updates
 * AllocationPresenterView. Every loader runs through withView, which supplies the view it acts on.
 * Each request kind keeps its Disposable in its own field, and a new call disposes the previous
 * subscription of that kind before starting another. A repeated load therefore leaves only its
 * newest request of that kind subscribed, while requests of different kinds do not cancel each
 * other.
 */
package app.allocation.detail.presenter;

import allocation.process.Asset;
import allocation.process.AuditDTOResponse;
import allocation.process.ContextAmsResponse;

import app.api.AssetApi;
import app.api.callback.SessionManager;
import app.api.callback.BasePresenter;

import io.reactivex.disposables.Disposable;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.data.params.PagingParam;
import vn.com.cyretro.c.amisasset.screen.AuditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllocationListPresenter extends BasePresenter<AllocationPresenterView> implements AllocationListView {
    /**
     * Subscription of the latest loadAllocations request.
     */
    public Disposable allocDisposable;
    /**
     * Subscription of the latest loadAuditHistory request.
     */
    public Disposable auditDisposable;
    /**
     * Subscription of the latest loadAssetDetail request.
     */
    public Disposable detailDisposable;
    /**
     * Subscription of the latest loadQuotas request.
     */
    public Disposable quotaDisposable;
    /**
     * Subscription of the latest loadSuggestions request.
     */
    public Disposable suggestDisposable;

    /**
     * Sends scanAsset with the audit id, the location id, the current user id and the given asset
     * id. QuotaCallback passes the returned list to showAssets.
     */
    @Override
    public void loadQuotas(String assetId) {
        final class QuotaLoader extends Lambda<Unit> implements Function1<AllocationPresenterView, Unit> {
            QuotaLoader() {
                super(1);
            }

            @Override // w0.p.b.l
            public Unit invoke(AllocationPresenterView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                // The old subscription is disposed before the field is reassigned. Once the field
                // holds the new request, the old one can no longer be reached.
                Disposable disposable = AllocationListPresenter.this.quotaDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                AllocationListPresenter presenter = AllocationListPresenter.this;
                SessionManager executor = SessionManager.INSTANCE;
                AssetApi api = presenter.getDispatcher();
                // The audit comes from auditData but the location from locationData. When either
                // is absent, null is sent for that value, and the same holds for a missing
                // currentUser.
                AuditDTOResponse currentAudit = AuditActivity.auditData;
                Integer unitId = currentAudit != null ? currentAudit.auditId : null;
                AuditDTOResponse selectedAudit = AuditActivity.locationData;
                Integer periodId = selectedAudit != null ? selectedAudit.locationId : null;
                ContextAmsResponse context = MisaApplication.currentUser;
                // The returned Disposable is stored so that the next loadQuotas call can dispose
                // it.
                presenter.quotaDisposable = executor.subscribeRequest(view, api.scanAsset(unitId, periodId, context != null ? context.userId : null, assetId), new QuotaCallback(view), true);
                return Unit.INSTANCE;
            }
        }
        withView(new QuotaLoader());
    }

    /**
     * Sends deleteAuditAsset with the asset id, and ScanCallback handles loading, errors and
     * messages for it.
     */
    @Override // app.allocation.detail.presenter.AllocationListView
    public void loadAllocations(String assetId) {
        final class AllocationLoader extends Lambda<Unit> implements Function1<AllocationPresenterView, Unit> {
            AllocationLoader() {
                super(1);
            }

            @Override // w0.p.b.l
            public Unit invoke(AllocationPresenterView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                Disposable disposable = AllocationListPresenter.this.allocDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                AllocationListPresenter presenter = AllocationListPresenter.this;
                presenter.allocDisposable = SessionManager.INSTANCE.subscribeRequest(view, presenter.getDispatcher().deleteAuditAsset(assetId), new ScanCallback(view), true);
                return Unit.INSTANCE;
            }
        }
        withView(new AllocationLoader());
    }

    /**
     * Unlike the other loaders this one is a named class, because AssetDetailCallback reads its
     * asset field on success to know which asset the returned list belongs to.
     */
    @Override // app.allocation.detail.presenter.AllocationListView
    public void loadAssetDetail(Asset asset) {
        withView(new AssetDetailLoader(asset));
    }

    /**
     * Inner class, so invoke reaches the presenter's detailDisposable and getDispatcher.
     */
    public final class AssetDetailLoader extends Lambda<Unit> implements Function1<AllocationPresenterView, Unit> {
        public final Asset asset;

        public AssetDetailLoader(Asset asset) {
            super(1);
            this.asset = asset;
        }

        @Override // w0.p.b.l
        public Unit invoke(AllocationPresenterView view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Disposable disposable = AllocationListPresenter.this.detailDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            AllocationListPresenter presenter = AllocationListPresenter.this;
            SessionManager executor = SessionManager.INSTANCE;
            AssetApi api = presenter.getDispatcher();
            // Builds a JSON filter by hand. For example, asset id A-7 gives
            // {"AssetID":"A-7","AssetStatusID":99}, and a null asset or id is appended as the text
            // null. The other PagingParam values are passed as written.
            PagingParam param = new PagingParam(Integer.valueOf(0), Integer.valueOf(10000), null,
                    new StringBuilder("{\"AssetID\":\"").append(asset != null ? asset.assetId : null)
                    .append("\",\"AssetStatusID\":99}").toString(), null, null, 52, null);
            // listAssets results go to AssetDetailCallback, which calls replaceAsset with this
            // loader's asset.
            presenter.detailDisposable = executor.subscribeRequest(view, api.listAssets(param), new AssetDetailCallback(this, view), true);
            return Unit.INSTANCE;
        }
    }

    /**
     * Sends updateAuditDetail with the whole asset and hands the result to
     * SelectPresenterCallback.
     */
    @Override // app.allocation.detail.presenter.AllocationListView
    public void loadAuditHistory(Asset asset) {
        final class AuditHistoryLoader extends Lambda<Unit> implements Function1<AllocationPresenterView, Unit> {
            AuditHistoryLoader() {
                super(1);
            }

            @Override // w0.p.b.l
            public Unit invoke(AllocationPresenterView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                Disposable disposable = AllocationListPresenter.this.auditDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                AllocationListPresenter presenter = AllocationListPresenter.this;
                presenter.auditDisposable = SessionManager.INSTANCE.subscribeRequest(view, presenter.getDispatcher().updateAuditDetail(asset), new SelectPresenterCallback(view), true);
                return Unit.INSTANCE;
            }
        }
        withView(new AuditHistoryLoader());
    }

    /**
     * Sends getAssetDetail with the asset id. AssetListCallback shows the first returned asset, or
     * null.
     */
    @Override // app.allocation.detail.presenter.AllocationListView
    public void loadSuggestions(String assetId) {
        final class SuggestionLoader extends Lambda<Unit> implements Function1<AllocationPresenterView, Unit> {
            SuggestionLoader() {
                super(1);
            }

            @Override // w0.p.b.l
            public Unit invoke(AllocationPresenterView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                Disposable disposable = AllocationListPresenter.this.suggestDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                AllocationListPresenter presenter = AllocationListPresenter.this;
                presenter.suggestDisposable = SessionManager.INSTANCE.subscribeRequest(view, presenter.getDispatcher().getAssetDetail(assetId), new AssetListCallback(view), true);
                return Unit.INSTANCE;
            }
        }
        withView(new SuggestionLoader());
    }
}
