package app.scan.asset;

import com.google.gson.JsonObject;

import allocation.process.ContextAmsResponse;
import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.data.params.PagingParam;

/**
 * Presenter of the entry sheets over the scan screen (AssetCodeFragment, AuditAssetFragment):
 * lists the assets whose code or name holds the typed text. A new load replaces the last one.
 */
public final class ObjectUsagePresenter extends BasePresenter<AssetView> implements AssetPageView {
    /**
     * Offset of the page being loaded; 0 is the first page, whose answer also gives the total.
     */
    public int page;
    public Disposable pageDisposable;
    public Disposable listDisposable;

    /**
     * One page (20 assets) from offset index. Without an audit (firstId null) the company's
     * assets (asset/ListAsset, filter AssetName); with one, the assets of audit firstId at
     * location secondId (audit/GetListAssetAuditByAuditIDAndLocationID, filter KeySearch).
     */
    @Override
    public void showAssets(int index, String value, Integer firstId, Integer secondId) {
        this.page = index;
        withView(view -> {
            if (this.pageDisposable != null) {
                this.pageDisposable.dispose();
            }
            JsonObject filter = new JsonObject();
            PagingParam param;
            if (firstId == null) {
                filter.addProperty("AssetName", value);
                ContextAmsResponse context = MisaApplication.currentUser;
                param = new PagingParam(Integer.valueOf(index), Integer.valueOf(20), "0", value == null || value.isEmpty() ? "" : filter.toString(), null, context != null ? context.mISACodeID : null);
                this.pageDisposable = SessionManager.INSTANCE.subscribeRequest(view, getDispatcher().listAssets(param), new AssetPageListener(this, view), true);
            } else {
                filter.addProperty("KeySearch", value);
                JsonObject condition = new JsonObject();
                condition.addProperty("AuditID", firstId);
                condition.addProperty("LocationID", secondId);
                param = new PagingParam(Integer.valueOf(index), Integer.valueOf(20), "0", value == null || value.isEmpty() ? "" : filter.toString(), null, condition.toString());
                this.pageDisposable = SessionManager.INSTANCE.subscribeRequest(view, getDispatcher().listAssetAuditsByAuditAndLocation(param), new AssetPageListener(this, view), true);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * All assets of audit code (audit/GetListAssetAuditByAuditID) whose code or name holds
     * message, in one answer.
     */
    @Override
    public void showError(int code, String message) {
        withView(view -> {
            if (this.listDisposable != null) {
                this.listDisposable.dispose();
            }
            JsonObject filter = new JsonObject();
            filter.addProperty("KeySearch", message);
            JsonObject condition = new JsonObject();
            condition.addProperty("AuditID", code);
            PagingParam param = new PagingParam(Integer.valueOf(0), Integer.valueOf(10000), "0", message == null || message.isEmpty() ? "" : filter.toString(), null, condition.toString());
            this.listDisposable = SessionManager.INSTANCE.subscribeRequest(view, getDispatcher().listAssetAuditsByAuditId(param), new AssetListListener(view), true);
            return Unit.INSTANCE;
        });
    }
}
