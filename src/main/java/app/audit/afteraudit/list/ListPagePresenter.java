/*
 * Requests one page of asset audits for an audit and a location and sends the result to a ListView
 * through FilterResultCallback. loadPage builds a PagingParam inside a one-argument lambda handed
 * to withView, and the request is subscribed through SessionManager.
 */
package app.audit.afteraudit.list;

import vn.com.cyretro.c.amisasset.data.params.PagingParam;

import app.api.callback.SessionManager;
import app.asset.filter.AfterAuditFilterModel;
import app.api.callback.BasePresenter;
import app.ui.click.FormatUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListPagePresenter extends BasePresenter<ListView> implements ListContract {

    @Override
    public void loadPage(final int n, final Integer n2, final Integer n3, final AfterAuditFilterModel afterAuditFilterModel) {
        // The filter must not be null. The lambda captures it and reads it only when withView runs
        // the lambda.
        Intrinsics.checkParameterIsNotNull(afterAuditFilterModel, "currentFilter");


        class PageLoader extends Lambda implements Function1 {

            /**
             * Loads one page of asset audits for the audit and location
             * @param obj ListView
             */
            @Override
            public Object invoke(Object obj) {

                ListView listView = (ListView) obj;
                Intrinsics.checkParameterIsNotNull(listView, "view");
                // The filter goes out as JSON only when hasCriteria is true, otherwise as an empty
                // string. The ids are joined into a JSON string by concatenation: n2 = 12 and n3 =
                // 5 give {"AuditID":12,"LocationID":5}, and a null id appears as the literal null.
                SessionManager.INSTANCE.subscribeRequest(
                        listView,
                        getDispatcher()
                                .listAssetAuditsByAuditAndLocation(new PagingParam(n, null, "0",
                                        (afterAuditFilterModel.hasCriteria() ? ((FormatUtils) null).toJson(afterAuditFilterModel) : ""),
                                        null, "{\"AuditID\":" + n2 + ",\"LocationID\":" + n3 + '}', 18, null)), new FilterResultCallback(listView), true);
                return Unit.INSTANCE;
            }

            PageLoader() {
                super(1);
            }
        }

        withView(new PageLoader());
    }
}
