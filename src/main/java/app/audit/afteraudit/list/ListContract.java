/*
 * Presenter contract for a ListView. loadPage takes a page index, the audit and location ids and
 * the current filter, in that order.
 */
package app.audit.afteraudit.list;

import app.api.callback.PresenterContract;
import app.asset.filter.AfterAuditFilterModel;

public interface ListContract extends PresenterContract<ListView> {

    void loadPage(int n, Integer n2, Integer n3, AfterAuditFilterModel afterAuditFilterModel);
}
