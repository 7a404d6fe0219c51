package app.audit.screen;

import java.util.List;

import allocation.process.AuditDTOResponse;
import app.api.callback.ViewContract;

/**
 * View of the audit history list (AuditFragment).
 */
public interface AuditListView extends ViewContract {

    /**
     * Called with one page of audits; the list appends them.
     */
    void showItems(List<AuditDTOResponse> list);
}
