/*
 * Runs asset-detail lookups by code and routes their results to the attached AssetSearchView. Each
 * call cancels the lookup still in flight, so only the latest search can update the view.
 */
package app.asset.detail;

import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AssetSearchPresenter extends BasePresenter<AssetSearchView> implements AssetSearchContract {
    /**
     * Subscription of the lookup in flight; it is replaced by every new search.
     */
    public Disposable disposable;

    @Override
    public void searchAssets(String code) {
        final class SearchAssetsAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                AssetSearchView assetSearchView = (AssetSearchView) obj;
                // Disposing the previous request first stops a slower, older reply from
                // overwriting a newer search's results.
                Disposable current = AssetSearchPresenter.this.disposable;
                if (current != null) {
                    current.dispose();
                }
                AssetSearchPresenter assetSearchPresenter = AssetSearchPresenter.this;
                // Each request gets a new AssetSearchCallback bound to the same view the action
                // received.
                assetSearchPresenter.disposable = SessionManager.INSTANCE.subscribeRequest(assetSearchView, assetSearchPresenter.getDispatcher().getAssetDetail(code), new AssetSearchCallback(assetSearchView), true);
                return Unit.INSTANCE;
            }

            SearchAssetsAction() {
                super(1);
            }
        }
        // The action runs against the view passed to it, so searchAssets relies on withView to
        // supply an AssetSearchView.
        withView(new SearchAssetsAction());
    }
}
