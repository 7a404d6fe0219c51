/*
 * Presenter contract for the audit list, with one loading call taking two integers.
 */
package app.audit.detail2;

import app.api.callback.PresenterContract;

public interface AuditListContract extends PresenterContract<AuditListView> {
    void loadItems(Integer offset, Integer total);
}
