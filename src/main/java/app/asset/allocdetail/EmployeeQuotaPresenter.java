/*
 * Loads an employee's asset quota data for the quota screen through three separate requests.
 * setEmployee stores the employee that every load reads for its ids, so it has to be called before
 * loading. Each public load method hands a small action to withView. That action receives the
 * view, builds the request from the current employee and subscribes through SessionManager, using
 * a callback class that pushes the result back into the view. The quota and norm loads keep their
 * subscription, so a repeated call disposes the previous one first.
 */
package app.asset.allocdetail;

import app.api.AssetApi;
import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;
import allocation.process.ContextAmsResponse;
import allocation.process.EmployeeResponse;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.data.params.PagingParam;
import vn.com.cyretro.c.amisasset.data.params.RequestAllocationNormParam;

public final class EmployeeQuotaPresenter extends BasePresenter<EmployeeQuotaView> implements EmployeeQuotaContract {

    /**
     * This is the current employee. Null is tolerated in every load and becomes null ids in the
     * request.
     */
    public EmployeeResponse employee;
    /**
     * Copied from the employee's requestID in setEmployee and sent as the first argument of the
     * allocation norm request.
     */
    public Integer departmentId;
    /**
     * Subscription of the latest quota list request; each loadQuota call replaces it.
     */
    public Disposable allocationDisposable;
    /**
     * Subscription of the latest allocation norm request; each loadAllocationNorm call replaces
     * it.
     */
    public Disposable pagingDisposable;

    @Override
    public void setEmployee(EmployeeResponse employeeResponse) {
        this.employee = employeeResponse;
        this.departmentId = employeeResponse != null ? employeeResponse.requestID : null;
        // Passes the new employee to the view through SetEmployeeAction.
        withView(new SetEmployeeAction());
    }

    /**
     * This is a Kotlin function of arity one that shows the presenter's employee. The employee is
     * read when invoke runs, not when the action is created.
     */
    public final class SetEmployeeAction extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            EmployeeQuotaView view = (EmployeeQuotaView) o;
            view.showEmployee(EmployeeQuotaPresenter.this.employee);
            return Unit.INSTANCE;
        }

        public SetEmployeeAction() {
            super(1);
        }
    }

    @Override
    public void loadQuota(int i) {
        withView(new QuotaLoadAction(i));
    }

    /**
     * Action that requests the employee's used asset list for one quota type and reports it
     * through QuotaLoadCallback.
     */
    public final class QuotaLoadAction extends Lambda implements Function1 {
        /**
         * Sent as the first paging argument. QuotaLoadCallback reads it back and treats 0
         * differently when the request reports a message.
         */
        public final int quotaType;

        @Override
        public Object invoke(Object o) {
            EmployeeQuotaView view = (EmployeeQuotaView) o;
            // Disposes any earlier quota request first, so its callback stops receiving results
            // that could overwrite this newer list.
            Disposable disposable = EmployeeQuotaPresenter.this.allocationDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            EmployeeQuotaPresenter presenter = EmployeeQuotaPresenter.this;
            SessionManager sessionManager = SessionManager.INSTANCE;
            AssetApi api = presenter.getDispatcher();
            Integer type = quotaType;
            // JSON filter sent with the paging request
            StringBuilder builder = new StringBuilder();
            // The JSON puts the employee id as an unquoted value and the current user's code as a
            // quoted string. For example, id 42 and code abc give {"EmployeeID":42, followed by
            // the code key with "abc"}. StringBuilder appends null as the text null, so a missing
            // employee gives "EmployeeID":null and a missing user gives the quoted string "null".
            builder.append("{\"EmployeeID\":");
            EmployeeResponse employeeResponse = EmployeeQuotaPresenter.this.employee;
            StringBuilder builder1 = builder.append(employeeResponse != null ? employeeResponse.employeeId : null)
                    .append(",\"MISACodeID\":\"");
            ContextAmsResponse contextAms = MisaApplication.currentUser;
            builder1.append(contextAms != null ? contextAms.mISACodeID : null);
            builder1.append("\"}");
            String filter = builder1.toString();
            // The subscription is stored so that the next loadQuota call can dispose it.
            presenter.allocationDisposable = sessionManager.subscribeRequest(view,
                    api.getAssetUsedEmployees(new PagingParam(type, null, null, null, null, filter, 30, null)),
                    new QuotaLoadCallback(this, view), true);
            return Unit.INSTANCE;
        }

        public QuotaLoadAction(int quotaType) {
            super(1);
            this.quotaType = quotaType;
        }
    }

    @Override
    public void loadAllocationNorm() {
        withView(new AllocationNormLoadAction());
    }

    /**
     * Action that requests the allocation norm for the employee and hands the single response to
     * SingleItemCallback.
     */
    public final class AllocationNormLoadAction extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            EmployeeQuotaView view = (EmployeeQuotaView) o;
            // Disposes any earlier norm request so that only the newest subscription stays active.
            Disposable disposable = EmployeeQuotaPresenter.this.pagingDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            EmployeeQuotaPresenter presenter = EmployeeQuotaPresenter.this;
            SessionManager sessionManager = SessionManager.INSTANCE;
            AssetApi api = presenter.getDispatcher();
            EmployeeResponse employeeResponse = presenter.employee;
            // Sends departmentId together with the employee id; both are null when no employee has
            // been set.
            RequestAllocationNormParam param = new RequestAllocationNormParam(presenter.departmentId,
                    employeeResponse != null ? employeeResponse.employeeId : null, null);
            presenter.pagingDisposable = sessionManager.subscribeRequest(view, api.getRequestAllocationNorm(param),
                    new SingleItemCallback(view), true);
            return Unit.INSTANCE;
        }

        public AllocationNormLoadAction() {
            super(1);
        }
    }

    @Override
    public void loadAllocationDetail() {
        withView(new AllocationDetailLoadAction());
    }

    /**
     * Action that requests the employee's allocation detail list for AllocationListCallback.
     */
    public final class AllocationDetailLoadAction extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            EmployeeQuotaView view = (EmployeeQuotaView) o;
            SessionManager sessionManager = SessionManager.INSTANCE;
            AssetApi api = EmployeeQuotaPresenter.this.getDispatcher();
            EmployeeResponse employeeResponse = EmployeeQuotaPresenter.this.employee;
            sessionManager.subscribeRequest(view,
                    api.getAllocationNormByEmployee(employeeResponse != null ? employeeResponse.employeeId : null),
                    new AllocationListCallback(view), true);
            return Unit.INSTANCE;
        }

        public AllocationDetailLoadAction() {
            super(1);
        }
    }

    @Override
    public EmployeeResponse getEmployee() {
        return this.employee;
    }
}
