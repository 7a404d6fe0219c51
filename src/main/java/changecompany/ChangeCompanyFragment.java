/*
 * Shows the user's tenants as a switchable list and marks the one in use. Picking a different
 * tenant asks the presenter to log in to it. The picked tenant is kept in the tenant field, which
 * later supplies the arguments of the verification screen opened by showCompanies and the value
 * that navigateToMain persists. A fragment-result listener keyed by this class's simple name waits
 * for a success flag and then opens the main activity. Views are looked up through a per-fragment
 * id cache that is emptied when the view is destroyed.
 */
package changecompany;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api.response.auth.BaseAmisLoginResponse;
import api.response.auth.ListTenantResponse;
import api.response.auth.LoginResponse;
import api.response.auth.TenantLoginParam;

import app.api.callback.PresenterContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.base.BaseMvpFragment;
import app.base.host.BaseActivity;
import app.base.prefs.AppPreferences;
import app.base.prefs.AppPreferences2;
import app.login.verification.TwoFactorFragment;
import app.ui.click.FormatUtils;

import changecompany.adapter.CompanyAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.main.MainActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChangeCompanyFragment extends BaseMvpFragment implements ChangeCompanyView {
	/**
	 * Id-to-view lookup cache for findViewCached; created lazily and emptied in onDestroyView.
	 */
	public HashMap viewCache25;
	/**
	 * Tenant chosen in the list, set only when it differs from the one in use; it stays null if
	 * nothing new was picked, and then navigateToMain stores nothing.
	 */
	public TenantLoginParam tenant;
	public CompanyAdapter adapter;

	@Override
	public PresenterContract createPresenter() {
		return new ChangeCompanyPresenter();
	}

	@Override
	public int getLeftIconRes() {
		return R.drawable.ic_nav_back;
	}

	@Override
	public int getTitleRes() {
		return R.string.change_company_title;
	}

	@Override
	public boolean showsHeader() {
		return true;
	}

	@Override
	public int getStatusBarColor() {
		return R.layout.fragment_change_company;
	}

	@Override
	public void onBackClicked() {
		getHostActivity().onBackPressed();
	}

	@Override
	public void clearViewCache() {
		HashMap cache = this.viewCache25;
		if (cache != null) {
			cache.clear();
		}
	}

	/**
	 * Returns the view with the given id from the cache, or finds it in the current root and
	 * caches it. Returns null while the fragment has no view. A null lookup result is also stored,
	 * but a cached null counts as a miss, so the next call searches again.
	 */
	@Override
	public View findViewCached(int id) {
		if (this.viewCache25 == null) {
			this.viewCache25 = new HashMap();
		}

		View view = ((View) this.viewCache25.get(id));
		if (view == null) {
			View root = this.getView();
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			this.viewCache25.put(id, view);
		}

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing after the view is torn down keeps the cache from handing out views of the old
		// hierarchy once the view is recreated.
		this.clearViewCache();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(view, "view");
		super.onViewCreated(view, savedInstanceState);
		TenantLoginParam tenantParam = ((AppPreferences2) null).getTenant();
		LoginResponse loginData = ((AppPreferences2) null).getLoginData();
		ArrayList<ListTenantResponse> listTenant;
		// Without login data or a tenant list an empty list is used, so the screen shows no rows
		// instead of failing.
		if (loginData != null && (listTenant = loginData.listTenant) != null) {
			// mark the tenant that is currently in use
			for (ListTenantResponse t : listTenant) {
				if (t != null) {
					// Example: if the current tenantId equals one entry's tenantID, only that
					// entry gets selected true; if no tenant is stored, areEqual compares against
					// null and every non-null id ends up false.
					t.selected = Intrinsics.areEqual(t.tenantID, tenantParam != null ? tenantParam.tenantId : null);
				}
			}
		} else {
			listTenant = new ArrayList<>();
		}
		// The listener captures the tenant in use right now, so later picks are compared against
		// this value, not against the tenant field.
		adapter = new CompanyAdapter(getHostActivity(), listTenant, new TenantSelectListener(tenantParam));
		RecyclerView rvCompanies = (RecyclerView) findViewCached(R.id.rvCompanies);
		Intrinsics.checkExpressionValueIsNotNull(rvCompanies, "rvCompanies");
		rvCompanies.setAdapter(adapter);
		((RecyclerView) findViewCached(R.id.rvCompanies)).setHasFixedSize(true);

		// opens the main screen once the verification screen reports success
		String key = ChangeCompanyFragment.class.getSimpleName();
		Intrinsics.checkExpressionValueIsNotNull(key, "this::class.java.simpleName");
		// The request key is this class's simple name; a result must be posted under exactly that
		// key or this listener never fires.
		FragmentKt.setFragmentResultListener(this, key, new ResultListener());
	}

	/**
	 * Click handler that the adapter calls with the tapped row's tenant.
	 */
	private final class TenantSelectListener extends Lambda<Unit> implements Function1<ListTenantResponse, Unit> {
		private final TenantLoginParam currentTenant;

		TenantSelectListener(TenantLoginParam currentTenant) {
			super(1);
			this.currentTenant = currentTenant;
		}

		@Override
		public Unit invoke(ListTenantResponse listTenantResponse) {
			String tenantId = listTenantResponse != null ? listTenantResponse.tenantID : null;
			// only log in again when another company was picked
			if (!Intrinsics.areEqual(tenantId, currentTenant != null ? currentTenant.tenantId : null)) {
				// Stored on the fragment before the login call because showCompanies and
				// navigateToMain read it after the response arrives.
				ChangeCompanyFragment.this.tenant = new TenantLoginParam(null,
						listTenantResponse != null ? listTenantResponse.mISAID : null,
						listTenantResponse != null ? listTenantResponse.tenantID : null,
						1);
				((ChangeCompanyContract) ChangeCompanyFragment.this.getPresenter()).login(tenant);
			}
			return Unit.INSTANCE;
		}
	}

	/**
	 * Opens the two-factor screen on top of the host activity, passing the login response and the
	 * picked tenant as JSON strings.
	 */
	@Override
	public void showCompanies(BaseAmisLoginResponse<LoginResponse> model) {
		BaseActivity activity = getHostActivity();
		TenantLoginParam bdl = tenant;
		TwoFactorFragment fragment = new TwoFactorFragment();
		//send data login response to OTP fragment
		Pair[] args = new Pair[3];
		args[0] = new Pair("KEY_DATA", FormatUtils.toJson(model));
		args[1] = new Pair("KEY_TENANT_DATA", FormatUtils.toJson(bdl));

		//tell the OTP fragment that it was opened from change company, not from login
		args[2] = new Pair<>("KEY_FROM_CHANGE_COMPANY", Boolean.TRUE);

		fragment.setArguments(BundleKt.bundleOf(args));

		BaseActivity.addFragment$default(activity, fragment, false, 0, null, 14, null);
	}

	@Override
	public void showNoPermission() {
		String message = getString(R.string.no_permission_ams_application);
		Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.no_permission_ams_application)");
		ViewExtensionsKt.showMessageDefault(this, message, 0, 2, null);
	}

	public final class ResultListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {

		ResultListener() {
			super(2);
		}

		@Override
		public Unit invoke(String requestKey, Bundle bundle) {
			Intrinsics.checkParameterIsNotNull(requestKey, "requestKey");
			Intrinsics.checkParameterIsNotNull(bundle, "bundle");
			// The success flag is read as a boolean under KEY_DATA with a default of false, so a
			// bundle without it leaves the user on this screen.
			if (bundle.getBoolean("KEY_DATA", false)) {
				navigateToMain();
			}
			return Unit.INSTANCE;
		}
	}

	/**
	 * Persists the picked tenant as JSON under CACHE_TENANT before leaving. A write failure is
	 * only logged, and not even that if the exception has no message, and navigation still goes
	 * ahead.
	 */
	@Override
	public void navigateToMain() {
		TenantLoginParam current = tenant;
		if (current != null) {
			String json = FormatUtils.toJson(current);
			try {
				SharedPreferences prefs = AppPreferences.prefsShared;
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("CACHE_TENANT", json);
				editor.apply();
			} catch (Exception ex) {
				String message = ex.getMessage();
				if (message != null) {
					Log.e("AppPreferences", message);
				}
			}
		}
		BaseActivity context = getHostActivity();
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intent intent = new Intent(context, MainActivity.class);
		intent.setFlags(268468224);
		context.navigator.startActivityWithAnim(intent);
	}

}
