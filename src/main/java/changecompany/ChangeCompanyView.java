/*
 * Screen operations the company-switch presenter drives after a login request.
 */
package changecompany;

import api.response.auth.BaseAmisLoginResponse;
import api.response.auth.LoginResponse;

import app.api.callback.ViewContract;

public interface ChangeCompanyView extends ViewContract {
	void showNoPermission();

	void showCompanies(BaseAmisLoginResponse<LoginResponse> bas);

	void navigateToMain();
}
