/*
 * Presenter contract whose single call starts loading the audit overview data.
 */
package app.audit.overview;

import app.api.callback.PresenterContract;

public interface AuditOverviewPresenter extends PresenterContract<AuditOverviewView> {

    void loadOverview();
}
