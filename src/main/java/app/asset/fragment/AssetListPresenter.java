/*
 * Loads one page of the asset list for the attached AssetListView. loadAssets packs its arguments
 * into a LoadAssetsAction that runs against the view. That action builds the paging request and
 * subscribes it. The resulting AssetLoadCallback keeps a reference to the action, so it can tell
 * whether the reply belongs to the first page. A new load always disposes the one still running.
 */
package app.asset.fragment;

import app.api.AssetApi;
import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;
import app.asset.enums.SortOrder;
import allocation.process.ContextAmsResponse;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.data.params.PagingParam;

public final class AssetListPresenter extends BasePresenter<AssetListView> implements AssetListContract {
    /**
     * Subscription of the page request in flight; it is replaced on every load.
     */
    public Disposable disposable;

    @Override
    public void loadAssets(int pageIndex, SortOrder currentSort, String keyword) {
        withView(new LoadAssetsAction(pageIndex, currentSort, keyword));
    }

    /**
     * Holds one load's arguments and performs the request once it is given the view.
     */
    final class LoadAssetsAction extends Lambda implements Function1 {
        // Request values the callback reads back when the page arrives
        final int pageIndex;
        final SortOrder currentSort;
        final String keyword;

        LoadAssetsAction(int pageIndex, SortOrder currentSort, String keyword) {
            super(1);
            this.pageIndex = pageIndex;
            this.currentSort = currentSort;
            this.keyword = keyword;
        }

        @Override
        public Object invoke(Object obj) {
            AssetListView assetListView = (AssetListView) obj;
            Disposable current = AssetListPresenter.this.disposable;
            // Cancelling the earlier request keeps a late page from being shown after a new sort,
            // filter or search has started.
            if (current != null) {
                current.dispose();
            }
            AssetListPresenter assetListPresenter = AssetListPresenter.this;
            SessionManager sessionManager = SessionManager.INSTANCE;
            AssetApi dispatcher = assetListPresenter.getDispatcher();
            ContextAmsResponse currentContext = MisaApplication.currentUser;
            // The sort is sent as its code in text form, and a null keyword becomes an empty
            // string. The code ID comes from the signed-in user and is null when no user is
            // stored.
            PagingParam pagingParam = new PagingParam(Integer.valueOf(pageIndex), null, String.valueOf(currentSort.code), keyword != null ? keyword : "", null, currentContext != null ? currentContext.mISACodeID : null, 18, null);
            // The callback receives this action so it can read pageIndex when the reply arrives.
            assetListPresenter.disposable = sessionManager.subscribeRequest(assetListView, dispatcher.listAssets(pagingParam), new AssetLoadCallback(this, assetListView), true);
            return Unit.INSTANCE;
        }
    }
}
