/*
 * Declares the single action of the tenant picker presenter: log in with the chosen tenant.
 */
package app.tenant.login;

import api.response.auth.TenantLoginParam;

import app.api.callback.PresenterContract;

public interface TenantPresenter extends PresenterContract<TenantView> {
    void onTenantSelected(TenantLoginParam tenantSelectionRequest);
}
