/*
 * View side of the audit list, receiving rows as AuditDTOResponse objects through showItems.
 */
package app.audit.detail2;

import allocation.process.AuditDTOResponse;

import app.api.callback.ViewContract;

import java.util.ArrayList;

public interface AuditListView extends ViewContract {

    void showItems(ArrayList<AuditDTOResponse> items);

}
