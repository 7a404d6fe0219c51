/*
 * View side of the after-audit screen, adding openFilter to ViewContract.
 */
package app.audit.afteraudit;

import app.api.callback.ViewContract;

public interface AuditView extends ViewContract {

    void openFilter();
}
