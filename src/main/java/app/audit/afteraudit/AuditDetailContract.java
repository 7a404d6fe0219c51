/*
 * Presenter contract for an AuditView offering one action, loadAuditDetail.
 */
package app.audit.afteraudit;

import app.api.callback.PresenterContract;

public interface AuditDetailContract extends PresenterContract<AuditView> {

    void loadAuditDetail();
}
