/*
 * Declares the two results the tenant picker screen must handle: a permission error, or moving to
 * the main screen.
 */
package app.tenant.login;

import app.api.callback.ViewContract;

public interface TenantView extends ViewContract {
    void showPermissionError();

    void navigateToMain();
}
