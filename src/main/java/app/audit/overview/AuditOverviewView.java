/*
 * View contract: the summary line and the list of difference counts are filled separately.
 */
package app.audit.overview;

import allocation.process.AuditDTOResponse;
import allocation.process.AuditStaticalResponse;
import app.api.callback.ViewContract;

public interface AuditOverviewView extends ViewContract {

    void showSummary(AuditDTOResponse data);

    void showItems(AuditStaticalResponse body);
}
