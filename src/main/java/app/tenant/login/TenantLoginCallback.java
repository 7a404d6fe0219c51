/*
 * Receives the outcome of the tenant login request for a TenantView. On success it stores the
 * submitted TenantLoginParam as JSON under CACHE_TENANT in shared preferences, then navigates to
 * the main screen. A server message, or the lack of one, shows a message and hides loading. Errors
 * and network failures are passed to the shared view extensions.
 */
package app.tenant.login;

import android.content.SharedPreferences;
import android.util.Log;

import app.api.callback.ViewContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.base.prefs.AppPreferences;
import app.callback.ItemCallback;
import app.ui.click.FormatUtils;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.R;

import kotlin.jvm.internal.Intrinsics;

public final class TenantLoginCallback implements ItemCallback {
    public final TenantPresenterImpl.TenantLoginAction tenantCallback;
    public final TenantView view;

    @Override
    public void onStart() {
        this.view.setLoading(false);
    }

    @Override
    public void onEnd() {
        this.view.showPermissionError();
    }

    @Override
    public void onCancel() {
        this.view.hideLoading();
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onNext(Object item) {
    }

    @Override
    public void onChanged(Object result) {
    }

    @Override
    public void onError(Throwable e, ViewContract errorView) {
        ViewExtensionsKt.handleError(this, e, errorView);
    }

    @Override
    public void onResponse(boolean shouldErrorBeShow, ViewContract responseView) {
        ViewExtensionsKt.showNetworkError(shouldErrorBeShow, responseView);
    }

    @Override
    public void onMessage(String message) {
        // A null or empty message falls back to the generic service error string, so the user
        // always sees some text.
        if (message != null && message.length() != 0) {
            ViewExtensionsKt.showMessageDefault(this.view, message, 0, 2, null);
        } else {
            TenantView target = this.view;
            String string = MisaApplication.Companion.getInstance().getString(R.string.ServiceError);
            ViewExtensionsKt.showMessageDefault(target, string, 0, 2, null);
        }

        this.view.hideLoading();
    }

    @Override
    public void onSuccess(Object result) {
        // The parameters come from the action that started the request, so the cached JSON holds
        // the same token, account id and tenant id that were sent.
        String json = FormatUtils.toJson(this.tenantCallback.loginParam);

        try {
            SharedPreferences prefs = AppPreferences.prefsShared;
            // An uninitialized preference store throws here; that exception, like any other write
            // failure, is caught and logged, so navigation still happens.
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                throw null;
            }

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("CACHE_TENANT", json);
            // apply() writes to disk in the background and does not report failure.
            editor.apply();
        } catch (Exception e) {
            String errorMessage = e.getMessage();
            if (errorMessage != null) {
                Log.e("AppPreferences", errorMessage);
            }
        }

        this.view.navigateToMain();
    }

    public TenantLoginCallback(TenantPresenterImpl.TenantLoginAction tenantCallback, TenantView view) {
        this.tenantCallback = tenantCallback;
        this.view = view;
    }
}
