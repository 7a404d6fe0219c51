/*
 * Runs the re-login needed to switch tenants and routes each callback of that request to the view.
 * Credentials and the current cookie are read from app preferences when login is called, and the
 * request is issued only inside withView. The captured cookie is later written back from
 * onMessage.
 */
package changecompany;

import android.content.SharedPreferences;

import api.response.auth.BaseAmisLoginResponse;
import api.response.auth.LoginResponse;
import api.response.auth.TenantLoginParam;

import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;
import app.api.callback.ViewContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.base.prefs.AppPreferences;
import app.callback.ItemCallback;

import vn.com.cyretro.c.amisasset.data.params.misaids.LoginParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeCompanyPresenter extends BasePresenter<ChangeCompanyView> implements ChangeCompanyContract {

	@Override
	public void login(TenantLoginParam bdl) {
		AppPreferences prefs = AppPreferences.INSTANCE;
		// Read before the request starts so onMessage can restore this exact value afterwards.
		String cookie = prefs.getDecodedString("COOKIE");
		SharedPreferences shared = AppPreferences.prefsShared;
		String username = shared.getString("CACHE_USERNAME", null);
		String password = prefs.getDecodedString("CACHE_PASSWORD");
		// The cached username and password are reused; the username is null when nothing is stored
		// under CACHE_USERNAME.
		LoginParam loginParam = new LoginParam(username, password);

		this.withView(new Function1<ChangeCompanyView, Unit>() {
			@Override
			public Unit invoke(ChangeCompanyView view) {
				Intrinsics.checkParameterIsNotNull(view, "view");
				SessionManager.INSTANCE.loginRequest(
						view,
						loginParam,
						bdl,
						(ItemCallback) new ItemCallback<BaseAmisLoginResponse<LoginResponse>>() {
							@Override
							public void onSuccess(BaseAmisLoginResponse<LoginResponse> response) {
								// A success result goes straight to the main screen without the
								// verification step.
								view.navigateToMain();
							}

							@Override
							public void onError(Throwable e, ViewContract view) {
								Intrinsics.checkParameterIsNotNull(e, "e");
								ViewExtensionsKt.handleError(this, e, view);
							}

							@Override
							public void onMessage(String message) {
								// restore the cookie saved before the login request
								AppPreferences.INSTANCE.putEncodedString("COOKIE", cookie);
							}

							@Override
							public void onCancel() {
								view.hideLoading();
							}

							@Override
							public void onNext(BaseAmisLoginResponse<LoginResponse> data) {
								// Data delivered here opens the verification screen instead of
								// finishing the switch.
								view.showCompanies(data);
							}

							@Override
							public void onProgress(int progress) {
								/* nothing to do*/
							}

							@Override
							public void onStart() {
								view.setLoading(false);
							}

							@Override
							public void onEnd() {
								// onEnd is mapped to the no-permission message.
								view.showNoPermission();
							}

							@Override
							public void onResponse(boolean success, ViewContract view) {
								ViewExtensionsKt.showNetworkError(success, view);
							}

							@Override
							public void onChanged(BaseAmisLoginResponse<LoginResponse> response) {
							}
						}
				);
				return Unit.INSTANCE;
			}
		});
	}
}
