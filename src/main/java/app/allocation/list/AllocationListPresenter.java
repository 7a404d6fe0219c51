/*
 * Drives the allocation employee list. Each public method wraps its arguments in an action object
 * and hands it to withView, and that action, given the view, starts one request through
 * SessionManager.subscribeRequest against the dispatcher's API. The three request kinds keep
 * separate Disposable fields, and each action disposes only its own kind's previous subscription
 * before storing the new one. Results come back through PageLoadCallback, NameSearchCallback and
 * CodeLoadCallback, which read the fields the action captured.
 */
package app.allocation.list;

import allocation.process.ContextAmsResponse;
import allocation.process.RequestAllocationResponse;

import app.api.AssetApi;
import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.data.params.PagingParam;

public final class AllocationListPresenter extends BasePresenter<AllocationListView> implements AllocationPresenter {
    /**
     * Each field holds the latest subscription of one request kind and stays null until that kind
     * is first requested.
     */
    public io.reactivex.disposables.Disposable searchDisposable;
    public io.reactivex.disposables.Disposable filterDisposable;
    public io.reactivex.disposables.Disposable expiredDisposable;
    /**
     * Rows of the code-based listing: LoadByCodeAction empties it before each request and
     * CodeLoadCallback appends the response to it.
     */
    public final ArrayList<RequestAllocationResponse> items = new ArrayList<>();

    @Override
    public void loadPage(int page, String query, String filter) {
        withView(new LoadPageAction(page, query, filter));
    }

    /**
     * Captures page, query and filter so that PageLoadCallback can report the response against the
     * same page index.
     */
    final class LoadPageAction extends Lambda<Unit> implements Function1<AllocationListView, Unit> {
        final int page;
        final String query;
        final String filter;

        LoadPageAction(int page, String query, String filter) {
            super(1);
            this.page = page;
            this.query = query;
            this.filter = filter;
        }

        @Override
        public Unit invoke(AllocationListView view) {
            // Only the page-load subscription is disposed here, so a pending name search or code
            // load keeps running.
            io.reactivex.disposables.Disposable filterDisposable = AllocationListPresenter.this.filterDisposable;
            if (filterDisposable != null) {
                filterDisposable.dispose();
            }
            AllocationListPresenter allocationListPresenter = AllocationListPresenter.this;
            SessionManager sessionManager = SessionManager.INSTANCE;
            AssetApi dispatcher = allocationListPresenter.getDispatcher();
            Integer pageIndex = page;
            String sort = String.valueOf(0);
            // The returned Disposable replaces the field, which lets the next page load dispose
            // it.
            allocationListPresenter.filterDisposable = sessionManager.subscribeRequest(view, dispatcher.getEmployeesByUnit(new PagingParam(pageIndex, null, sort, query, null, filter, 18, null)), new PageLoadCallback(this, view), true);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void searchByName(int page, String query, Function1<? super Boolean, Unit> callback) {
        withView(new SearchByNameAction(page, query));
    }

    final class SearchByNameAction extends Lambda<Unit> implements Function1<AllocationListView, Unit> {
        final int page;
        final String query;

        SearchByNameAction(int page, String query) {
            super(1);
            this.page = page;
            this.query = query;
        }

        @Override
        public Unit invoke(AllocationListView view) {
            io.reactivex.disposables.Disposable searchDisposable = AllocationListPresenter.this.searchDisposable;
            if (searchDisposable != null) {
                searchDisposable.dispose();
            }
            AllocationListPresenter allocationListPresenter = AllocationListPresenter.this;
            SessionManager sessionManager = SessionManager.INSTANCE;
            AssetApi dispatcher = allocationListPresenter.getDispatcher();
            Integer pageIndex = page;
            String sort = String.valueOf(0);
            MisaApplication.Companion companion = MisaApplication.Companion;
            ContextAmsResponse user = MisaApplication.currentUser;
            // With no current user the MISACodeID is null, and it goes in the argument slot where
            // loadPage passes its filter.
            String misaCodeID = user != null ? user.mISACodeID : null;
            allocationListPresenter.searchDisposable = sessionManager.subscribeRequest(view, dispatcher.getEmployeeAllocationReduce(new PagingParam(pageIndex, null, sort, query, null, misaCodeID, 18, null)), new NameSearchCallback(this, view), true);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void loadByCode(String query) {
        withView(new LoadByCodeAction(query));
    }

    final class LoadByCodeAction extends Lambda<Unit> implements Function1<AllocationListView, Unit> {
        /**
         * Keeps the outer presenter so CodeLoadCallback can reach its items list through this
         * action.
         */
        final AllocationListPresenter presenter = AllocationListPresenter.this;
        final String code;

        LoadByCodeAction(String code) {
            super(1);
            this.code = code;
        }

        @Override
        public Unit invoke(AllocationListView view) {
            io.reactivex.disposables.Disposable expiredDisposable = presenter.expiredDisposable;
            if (expiredDisposable != null) {
                expiredDisposable.dispose();
            }
            // Cleared before the request because CodeLoadCallback appends with addAll; without
            // this, rows from earlier loads would pile up.
            presenter.items.clear();
            SessionManager sessionManager = SessionManager.INSTANCE;
            AssetApi dispatcher = presenter.getDispatcher();
            // The JSON filter is built by hand and does not include code, which CodeLoadCallback
            // applies on the client after the response.
            StringBuilder sb = new StringBuilder();
            sb.append("{\"MISACodeID\":\"");
            MisaApplication.Companion companion = MisaApplication.Companion;
            ContextAmsResponse currentUser = MisaApplication.currentUser;
            // With no current user, StringBuilder.append(null) writes the text null, giving
            // {"MISACodeID":"null", "AllocationType":0}.
            sb.append(currentUser != null ? currentUser.mISACodeID : null);
            sb.append("\", \"AllocationType\":0}");
            // Sorted by expiry date, then by employee code, starting at index 0 with fixed paging
            // arguments.
            presenter.expiredDisposable = sessionManager.subscribeRequest(view, dispatcher.listEmployeeRequestAllocation(new PagingParam(0, 10000, "ExpiredDate ASC, EmployeeCode ASC", null, null, sb.toString(), 16, null)), new CodeLoadCallback(this, view), true);
            return Unit.INSTANCE;
        }
    }
}
