/*
 * Runs the two network calls of the allocation confirmation screen for the bound AllocAssetView:
 * creating the allocation from a request, and fetching a new process that carries a contract
 * number. Both calls go through SessionManager.subscribeRequest with a callback that reports back
 * to that view.
 */
package allocation.process2;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import allocation.process.AllocationRequest;
import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;

public final class AllocAssetPresenter extends BasePresenter<AllocAssetView> implements AllocAssetPresenterContract {
    /**
     * Holds only the create request, so that a repeated loadAssets call can cancel it.
     */
    public Disposable disposable;

    @Override
    public void loadAssets(final AllocationRequest allocationRequest) {
        Intrinsics.checkNotNullParameter(allocationRequest, "param");
        withView(new Function1<AllocAssetView, Unit>() {

            @Override
            public Unit invoke(AllocAssetView view) {
                Intrinsics.checkNotNullParameter(view, "view");
                // Any request still running is dropped before a new one starts.
                Disposable d = AllocAssetPresenter.this.disposable;
                if (d != null) {
                    d.dispose();
                }
                // The callback also receives this presenter, so that after success it can reach
                // the dispatcher for its follow-up request.
                AllocAssetPresenter.this.disposable = SessionManager.INSTANCE.subscribeRequest(view, AllocAssetPresenter.this.getDispatcher().createAllocationProcess(allocationRequest), new AllocSelectCallback(AllocAssetPresenter.this, view), true);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void reloadContract() {
        withView(new Function1<AllocAssetView, Unit>() {

            @Override
            public Unit invoke(AllocAssetView view) {
                Intrinsics.checkNotNullParameter(view, "view");
                // This subscription is not kept, so overlapping reloads all run and each one
                // reports to onContractChanged.
                SessionManager.INSTANCE.subscribeRequest(view, AllocAssetPresenter.this.getDispatcher().newAllocationProcess(), new AllocContractCallback(view), true);
                return Unit.INSTANCE;
            }
        });
    }
}
