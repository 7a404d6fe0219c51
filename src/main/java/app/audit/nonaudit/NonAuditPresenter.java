/*
 * Presenter contract for the not-audited screen: loadData fetches its assets.
 */
package app.audit.nonaudit;

import app.api.callback.PresenterContract;

public interface NonAuditPresenter extends PresenterContract<NonAuditView> {
    void loadData();
}
