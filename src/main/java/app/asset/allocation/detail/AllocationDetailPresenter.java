/*
 * Loads the stock for one asset and hands it to the view. loadAssetAllocation passes
 * LoadAllocationAction to withView, which supplies the view. The action cancels any earlier
 * request, builds a query filtered by the asset's id, and subscribes it through SessionManager
 * with an AssetListCallback that calls view.saveAllocation on success. Keeping the Disposable in
 * request means a newer tap cancels an older lookup.
 */
package app.asset.allocation.detail;

import app.api.AssetApi;
import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;
import allocation.process.Asset;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.data.params.PagingParam;

public final class AllocationDetailPresenter extends BasePresenter<AllocationDetailView> implements AllocationDetailPresenterContract {
    /**
     * The latest subscription, replaced on every load.
     */
    public Disposable request;

    @Override
    public void loadAssetAllocation(Asset asset) {
        withView(new LoadAllocationAction(this, asset));
    }

    // Cancels the running request and queries the given asset with status 99.
    public static final class LoadAllocationAction extends Lambda implements Function1 {
        public final AllocationDetailPresenter presenter;
        public final Asset asset;

        public LoadAllocationAction(AllocationDetailPresenter presenter, Asset asset) {
            super(1);
            this.presenter = presenter;
            this.asset = asset;
        }

        @Override
        public Object invoke(Object obj) {
            AllocationDetailView view = (AllocationDetailView) obj;
            Intrinsics.checkParameterIsNotNull(view, "view");
            Disposable current = this.presenter.request;
            if (current != null) {
                current.dispose();
            }
            AllocationDetailPresenter owner = this.presenter;
            SessionManager executor = SessionManager.INSTANCE;
            AssetApi api = owner.getDispatcher();
            // The filter JSON is built by string concatenation: for assetId 42 it reads
            // {"AssetID":"42","AssetStatusID":99}, and a null asset or id puts the text null
            // between the quotes.
            PagingParam param = new PagingParam(Integer.valueOf(0), Integer.valueOf(10000), null,
                    new StringBuilder("{\"AssetID\":\"").append(this.asset != null ? this.asset.assetId : null)
                    .append("\",\"AssetStatusID\":99}").toString(), null, null, 52, null);
            // The returned Disposable is stored so the next load can cancel this one.
            owner.request = executor.subscribeRequest(view, api.listAssets(param), new AssetListCallback(this, view), true);
            return Unit.INSTANCE;
        }
    }
}
