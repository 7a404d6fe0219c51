/*
 * The two detail requests; the fragment starts one per view, chosen by the asset's stock type.
 */
package app.audit.diffasset;

import app.api.callback.PresenterContract;

public interface AuditPresenterContract extends PresenterContract<AuditDetailView> {
     void loadDetailByAssetCode(String assetCode);
     void loadDetailByStatus(Integer status);

}
