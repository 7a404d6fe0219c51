/*
 * Presenter contract letting the company-switch screen request login into a chosen tenant.
 */
package changecompany;

import api.response.auth.TenantLoginParam;

import app.api.callback.PresenterContract;

public interface ChangeCompanyContract extends PresenterContract<ChangeCompanyView> {
	void login(TenantLoginParam bdl);
}
