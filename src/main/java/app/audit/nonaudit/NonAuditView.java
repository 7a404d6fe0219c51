/*
 * View contract: showItems receives the fetched not-audited assets to display.
 */
package app.audit.nonaudit;

import app.api.callback.ViewContract;
import allocation.process.Asset;

import java.util.ArrayList;

public interface NonAuditView extends ViewContract {
    void showItems(ArrayList<Asset> items);
}
