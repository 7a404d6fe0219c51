/*
 * Operations the callbacks drive: render an audit comparison or a single asset, and drop the
 * loading row.
 */
package app.audit.diffasset;

import allocation.process.Asset;
import allocation.process.DetailAuditResponse;

import app.api.callback.ViewContract;

public interface AuditDetailView extends ViewContract {
    void  showAuditData (DetailAuditResponse response);
    void  refresh ();

    void showAsset(Asset asset);
}
