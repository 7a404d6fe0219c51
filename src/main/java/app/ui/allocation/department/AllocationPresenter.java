/*
 * Drives the department allocation screen from one stored organization unit. setOrganizationUnit
 * stores the unit and shows it, and both load calls build their request from that stored unit, so
 * it has to be set first or the requests carry null ids. Each load is wrapped in an action passed
 * to withView, and each action disposes the previous request of its own kind before subscribing a
 * new one, so a newer page or norm request replaces one still in flight. Asset pages answer
 * through AllocationCallback and norms through SuggestionCallback.
 */
package app.ui.allocation.department;

import app.api.AssetApi;
import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;
import allocation.process.ContextAmsResponse;
import allocation.process.OrganizationUnitResponse;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.data.params.PagingParam;
import vn.com.cyretro.c.amisasset.data.params.RequestAllocationNormParam;

public final class AllocationPresenter extends BasePresenter<AllocationView> implements AllocationContract {
    /**
     * Subscription for the latest asset page request, replaced by each LoadAssetsAction.
     */
    public Disposable suggestionRequest;
    /**
     * Subscription for the latest norm request, replaced by each LoadNormsAction.
     */
    public Disposable normRequest;
    public OrganizationUnitResponse organizationUnit;

    @Override
    public void setOrganizationUnit(OrganizationUnitResponse normUnit) {
        this.organizationUnit = normUnit;
        // The field is written before the action is queued, so any later load reads the new unit.
        withView(new SetOrganizationAction(normUnit));
    }

    @Override
    public OrganizationUnitResponse getOrganizationUnit() {
        return organizationUnit;
    }

    @Override
    public void loadAllocationNorms() {
        withView(new LoadNormsAction());
    }

    @Override
    public void loadAssets(final int pageIndex) {
        withView(new LoadAssetsAction(pageIndex));
    }

    /**
     * Kept as a named class with pageIndex so AllocationCallback can check which page failed.
     */
    final class LoadAssetsAction extends Lambda implements Function1 {
        final int pageIndex;

        LoadAssetsAction(int i) {
            super(1);
            this.pageIndex = i;
        }

        @Override
        public Object invoke(Object o) {
            AllocationView view = (AllocationView) o;
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Disposing the previous page subscription first keeps an older page from being
            // delivered after a newer one is requested.
            Disposable request = suggestionRequest;
            if (request != null) {
                request.dispose();
            }
            SessionManager sessionManager = SessionManager.INSTANCE;
            AllocationPresenter presenter = AllocationPresenter.this;
            AssetApi dispatcher = presenter.getDispatcher();
            Integer page = pageIndex;
            // Filter JSON sent with the paging request
            StringBuilder builder = new StringBuilder("{\"OrganizationUnitID\":");
            OrganizationUnitResponse normUnit = organizationUnit;
            builder.append(normUnit == null ? null : normUnit.organizationUnitId);
            builder.append(",\"MISACodeID\":\"");
            MisaApplication.Companion companion = MisaApplication.Companion;
            ContextAmsResponse accountResponse = MisaApplication.currentUser;
            builder.append(accountResponse == null ? null : accountResponse.mISACodeID);
            // Example: unit id 12 and code ABC give
            // {"OrganizationUnitID":12,"MISACodeID":"ABC","ForEmployee":0}; the id is written bare
            // and the code inside quotes.
            builder.append("\",\"ForEmployee\":0}");
            String json = builder.toString();
            presenter.suggestionRequest = sessionManager.subscribeRequest(
                    view,
                    dispatcher.getAssetUsedOrganizationUnit
                            (new PagingParam(page, null, "AssetName", null,
                                    null, json, 26, null)),
                    new AllocationCallback(this, view), true
            );
            return Unit.INSTANCE;
        }
    }

    final class LoadNormsAction extends Lambda implements Function1 {
        LoadNormsAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            AllocationView view = (AllocationView) o;
            Intrinsics.checkParameterIsNotNull(view, "view");
            Disposable request = normRequest;
            if (request != null) {
                request.dispose();
            }
            AllocationPresenter presenter = AllocationPresenter.this;
            SessionManager sessionManager = SessionManager.INSTANCE;
            AssetApi dispatcher = presenter.getDispatcher();
            RequestAllocationNormParam param;
            OrganizationUnitResponse unit = organizationUnit;
            // Only the unit's requestId is filled in; with no unit set the parameter carries null.
            param = new RequestAllocationNormParam(
                    unit == null ? null : unit.requestId, null, null
            );
            presenter.normRequest = sessionManager.subscribeRequest(view, dispatcher.getRequestAllocationNorm(param), new SuggestionCallback(view), true);
            return Unit.INSTANCE;
        }
    }
}
