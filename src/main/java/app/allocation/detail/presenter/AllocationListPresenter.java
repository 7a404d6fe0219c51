package app.allocation.detail.presenter;

import allocation.process.Asset;
import allocation.process.AuditDTOResponse;
import allocation.process.ContextAmsResponse;

import app.api.AssetApi;
import app.api.callback.ApiExecutor;
import app.api.callback.BasePresenter;

import u0.a.k.b;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.data.params.PagingParam;
import vn.com.cyretro.c.amisasset.screen.AuditActivity;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;
import w0.p.c.i;

/**
 * Each load kind keeps its own request field, so starting one kind never touches a request of
 * another kind. A new load of the same kind replaces the last one.
 */
public final class AllocationListPresenter extends BasePresenter<AllocationPresenterView> implements AllocationListView {
    public b allocDisposable;
    public b auditDisposable;
    public b detailDisposable;
    public b quotaDisposable;
    public b suggestDisposable;

    @Override
    public void loadQuotas(String assetId) {
        final class QuotaLoader extends i implements l<AllocationPresenterView, k> {
            QuotaLoader() {
                super(1);
            }

            @Override // w0.p.b.l
            public k d(AllocationPresenterView view) {
                h.f(view, "view");
                // Any earlier quota request is passed to f() before the field is overwritten, so
                // at most one quota request is tracked.
                b disposable = AllocationListPresenter.this.quotaDisposable;
                if (disposable != null) {
                    disposable.f();
                }
                AllocationListPresenter presenter = AllocationListPresenter.this;
                ApiExecutor executor = ApiExecutor.instance;
                AssetApi api = presenter.getApi();
                // The unit comes from currentAudit but the period from selectedAudit. When either
                // is absent, null is sent for that value, and the same holds for a missing
                // contextAms.
                AuditDTOResponse currentAudit = AuditActivity.currentAudit;
                Integer unitId = currentAudit != null ? currentAudit.unitId : null;
                AuditDTOResponse selectedAudit = AuditActivity.selectedAudit;
                Integer periodId = selectedAudit != null ? selectedAudit.periodId : null;
                ContextAmsResponse context = MisaApplication.contextAms;
                presenter.quotaDisposable = executor.execute(view, api.getQuotas(unitId, periodId, context != null ? context.contextId : null, assetId), new QuotaCallback(view), true);
                return k.a;
            }
        }
        withView(new QuotaLoader());
    }

    @Override // app.allocation.detail.presenter.AllocationListView
    public void loadAllocations(String assetId) {
        final class AllocationLoader extends i implements l<AllocationPresenterView, k> {
            AllocationLoader() {
                super(1);
            }

            @Override // w0.p.b.l
            public k d(AllocationPresenterView view) {
                h.f(view, "view");
                b disposable = AllocationListPresenter.this.allocDisposable;
                if (disposable != null) {
                    disposable.f();
                }
                AllocationListPresenter presenter = AllocationListPresenter.this;
                // The result is handled by ScanCallback.
                presenter.allocDisposable = ApiExecutor.instance.execute(view, presenter.getApi().getAllocations(assetId), new ScanCallback(view), true);
                return k.a;
            }
        }
        withView(new AllocationLoader());
    }

    @Override // app.allocation.detail.presenter.AllocationListView
    public void loadAssetDetail(Asset asset) {
        withView(new AssetDetailLoader(asset));
    }

    /**
     * Named, unlike the other loaders, because AssetDetailCallback keeps a reference to it and
     * reads its asset.
     */
    public final class AssetDetailLoader extends i implements l<AllocationPresenterView, k> {
        public final Asset asset;

        public AssetDetailLoader(Asset asset) {
            super(1);
            this.asset = asset;
        }

        @Override // w0.p.b.l
        public k d(AllocationPresenterView view) {
            h.f(view, "view");
            b disposable = AllocationListPresenter.this.detailDisposable;
            if (disposable != null) {
                disposable.f();
            }
            AllocationListPresenter presenter = AllocationListPresenter.this;
            ApiExecutor executor = ApiExecutor.instance;
            AssetApi api = presenter.getApi();
            // The filter is JSON text. For assetId "A1" it reads
            // {"AssetID":"A1","AssetStatusID":99}.
            PagingParam param = new PagingParam(Integer.valueOf(0), Integer.valueOf(10000), null,
                    new StringBuilder("{\"AssetID\":\"").append(asset != null ? asset.assetId : null)
                    .append("\",\"AssetStatusID\":99}").toString(), null, null, 52, null);
            // The loader itself is handed to the callback so the result can be paired with this
            // asset.
            presenter.detailDisposable = executor.execute(view, api.getAssets(param), new AssetDetailCallback(this, view), true);
            return k.a;
        }
    }

    @Override // app.allocation.detail.presenter.AllocationListView
    public void loadAuditHistory(Asset asset) {
        final class AuditHistoryLoader extends i implements l<AllocationPresenterView, k> {
            AuditHistoryLoader() {
                super(1);
            }

            @Override // w0.p.b.l
            public k d(AllocationPresenterView view) {
                h.f(view, "view");
                b disposable = AllocationListPresenter.this.auditDisposable;
                if (disposable != null) {
                    disposable.f();
                }
                AllocationListPresenter presenter = AllocationListPresenter.this;
                presenter.auditDisposable = ApiExecutor.instance.execute(view, presenter.getApi().getAuditHistory(asset), new AuditHistoryCallback(view), true);
                return k.a;
            }
        }
        withView(new AuditHistoryLoader());
    }

    @Override // app.allocation.detail.presenter.AllocationListView
    public void loadSuggestions(String assetId) {
        final class SuggestionLoader extends i implements l<AllocationPresenterView, k> {
            SuggestionLoader() {
                super(1);
            }

            @Override // w0.p.b.l
            public k d(AllocationPresenterView view) {
                h.f(view, "view");
                b disposable = AllocationListPresenter.this.suggestDisposable;
                if (disposable != null) {
                    disposable.f();
                }
                AllocationListPresenter presenter = AllocationListPresenter.this;
                // Suggestions are read through AssetListCallback, which shows only the first asset
                // of the response.
                presenter.suggestDisposable = ApiExecutor.instance.execute(view, presenter.getApi().getSuggestions(assetId), new AssetListCallback(view), true);
                return k.a;
            }
        }
        withView(new SuggestionLoader());
    }
}
