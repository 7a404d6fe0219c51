/*
 * Starts the two requests behind the department screen through the shared session helper, each
 * inside withView with the view as the argument. loadAllAssets fetches the allocation-request list
 * into TreeCallback. loadSuggestions fetches the organization tree into AllocationListCallback,
 * which calls showEmployees. Each method disposes the earlier subscription of its own kind before
 * storing the new one.
 */
package alloc.tree;

import app.api.AssetApi;
import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;
import allocation.process.ContextAmsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.data.params.PagingParam;

public final class DepartmentSelectPresenter
extends BasePresenter<TreeView>
implements TreeContract {

    /**
     * Subscription for the organization-tree request started by loadSuggestions.
     */
    public io.reactivex.disposables.Disposable listDisposable;
    /**
     * Subscription for the allocation-request list started by loadAllAssets.
     */
    public io.reactivex.disposables.Disposable suggestionDisposable;

    @Override
    public void loadAllAssets() {
        final class LoadRequestsAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                TreeView view = (TreeView) o;
                // Any earlier request-list subscription is disposed before the field is
                // overwritten.
                io.reactivex.disposables.Disposable previous = DepartmentSelectPresenter.this.suggestionDisposable;
                if (previous != null) {
                    previous.dispose();
                }
                DepartmentSelectPresenter presenter = DepartmentSelectPresenter.this;
                SessionManager helper = SessionManager.INSTANCE;
                AssetApi api = presenter.getDispatcher();
                Integer page = 0;
                // Asks for one page of up to 10000 rows, sorted by expiry date and then by unit
                // code.
                Integer pageSize = 10000;
                ContextAmsResponse context = MisaApplication.currentUser;
                // The filter JSON is built by string concatenation. With no current user, the code
                // id is written as the text null.
                String filter = "{\"MISACodeID\":\"" + (context != null ? context.mISACodeID : null) + "\", \"AllocationType\":1}";
                presenter.suggestionDisposable = helper.subscribeRequest(view,
                        api.listOrganizationUnitRequestAllocation(new PagingParam(page, pageSize, "ExpiredDate ASC, OrganizationUnitCode ASC", null, null,
                        filter, 16, null)), new TreeCallback(view), true);
                return Unit.INSTANCE;
            }

            public LoadRequestsAction() {
                super(1);
            }
        }
        this.withView(new LoadRequestsAction());
    }

    @Override
    public void loadSuggestions() {
        final class LoadUnitsAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                TreeView view = (TreeView) o;
                // Any earlier organization-tree subscription is disposed first, so repeated
                // refreshes replace it rather than add to it.
                io.reactivex.disposables.Disposable previous = DepartmentSelectPresenter.this.listDisposable;
                if (previous != null) {
                    previous.dispose();
                }
                DepartmentSelectPresenter presenter = DepartmentSelectPresenter.this;
                // The result goes to AllocationListCallback, which calls showEmployees on the
                // view.
                presenter.listDisposable = SessionManager.INSTANCE.subscribeRequest(view, presenter.getDispatcher().getOrganizationTree(),
                        new AllocationListCallback(view), true);
                return Unit.INSTANCE;
            }

            public LoadUnitsAction() {
                super(1);
            }
        }
        this.withView(new LoadUnitsAction());
    }

}
