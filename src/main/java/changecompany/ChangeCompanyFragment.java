package changecompany;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api.response.auth.BaseLoginResponse;
import api.response.auth.ListTenantResponse;
import api.response.auth.LoginResponse;
import api.response.auth.TenantLoginParam;

import app.api.callback.PresenterContract;
import app.api.callback.ViewExtensionsKt;
import app.base.BaseMvpFragment;
import app.base.host.BaseActivity;
import app.base.prefs.AppPreferences;
import app.base.prefs.AppPreferences2;
import app.login.verification.TwoFactorFragment;
import app.ui.click.FormatUtils;

import changecompany.adapter.CompanyAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import r0.h.b.g;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.main.MainActivity;

import w0.e;
import w0.k;
import w0.p.b.l;
import w0.p.b.p;
import w0.p.c.h;
import w0.p.c.i;

/**
 * Lets the user switch to another company (tenant) of the logged-in account. Picking a different
 * one logs in again, opens the verification screen, and on success restarts into the main screen.
 */
public final class ChangeCompanyFragment extends BaseMvpFragment implements ChangeCompanyView {
	/**
	 * Maps a view id to its found view. It is created on first lookup and emptied when the view is
	 * destroyed, so no views from an old layout are returned.
	 */
	public HashMap viewCache25;
	/**
	 * Company picked last; it is set only when a different company is chosen, and it is cached
	 * when the main screen opens.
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
	 * A missing root view returns null without storing anything, so a later call after the view
	 * exists still finds it.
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
		this.clearViewCache();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		h.f(view, "view");
		super.onViewCreated(view, savedInstanceState);
		TenantLoginParam tenantParam = ((AppPreferences2) null).getTenant();
		LoginResponse loginData = ((AppPreferences2) null).getLoginData();
		ArrayList<ListTenantResponse> listTenant;
		// A missing login or tenant list gives an empty list, so the adapter always receives a
		// list.
		if (loginData != null && (listTenant = loginData.listTenant) != null) {
			// mark the tenant that is currently in use
			for (ListTenantResponse t : listTenant) {
				if (t != null) {
					// With no current tenant, its id is taken as null for the comparison.
					t.selected = h.a(t.tenantId, tenantParam != null ? tenantParam.tenantId : null);
				}
			}
		} else {
			listTenant = new ArrayList<>();
		}
		adapter = new CompanyAdapter(getHostActivity(), listTenant, new TenantSelectListener(tenantParam));
		RecyclerView rvCompanies = (RecyclerView) findViewCached(R.id.rvCompanies);
		h.b(rvCompanies, "rvCompanies");
		rvCompanies.setAdapter(adapter);
		((RecyclerView) findViewCached(R.id.rvCompanies)).setHasFixedSize(true);

		// opens the main screen once the verification screen reports success
		String key = ChangeCompanyFragment.class.getSimpleName();
		h.b(key, "this::class.java.simpleName");
		g.P(this, key, new ResultListener());
	}

	/**
	 * Receives the tapped company row.
	 */
	private final class TenantSelectListener extends i implements l<ListTenantResponse, k> {
		private final TenantLoginParam currentTenant;

		TenantSelectListener(TenantLoginParam currentTenant) {
			super(1);
			this.currentTenant = currentTenant;
		}

		@Override
		public k d(ListTenantResponse listTenantResponse) {
			// A null row gives a null id, which counts as a change unless the current tenant id is
			// also null.
			String tenantId = listTenantResponse != null ? listTenantResponse.tenantId : null;
			// only log in again when another company was picked
			if (!h.a(tenantId, currentTenant != null ? currentTenant.tenantId : null)) {
				// Only the account id and tenant id come from the row; the first field stays null
				// and the last is always 1.
				ChangeCompanyFragment.this.tenant = new TenantLoginParam(null,
						listTenantResponse != null ? listTenantResponse.accountId : null,
						listTenantResponse != null ? listTenantResponse.tenantId : null,
						1);
				((ChangeCompanyContract) ChangeCompanyFragment.this.getPresenter()).login(tenant);
			}
			return k.a;
		}
	}

	@Override
	public void showCompanies(BaseLoginResponse<LoginResponse> model) {
		BaseActivity activity = getHostActivity();
		TenantLoginParam bdl = tenant;
		TwoFactorFragment fragment = new TwoFactorFragment();
		//send data login response to OTP fragment
		e[] args = new e[3];
		// Both values travel as JSON under these keys: the whole login response and the company
		// picked.
		args[0] = new e("KEY_DATA", FormatUtils.toJson(model));
		args[1] = new e("KEY_TENANT_DATA", FormatUtils.toJson(bdl));

		//tell the OTP fragment that it was opened from change company, not from login
		args[2] = new e<>("KEY_FROM_CHANGE_COMPANY", Boolean.TRUE);

		fragment.setArguments(g.d(args));

		BaseActivity.addFragmentDefaults(activity, fragment, false, 0, null, 14, null);
	}

	@Override
	public void showNoPermission() {
		String message = getString(R.string.no_permission_ams_application);
		h.b(message, "getString(R.string.no_permission_ams_application)");
		ViewExtensionsKt.showMessageDefault(this, message, 0, 2, null);
	}

	public final class ResultListener extends i implements p<String, Bundle, k> {

		ResultListener() {
			super(2);
		}

		@Override
		public k b(String requestKey, Bundle bundle) {
			h.f(requestKey, "requestKey");
			h.f(bundle, "bundle");
			// A missing flag reads as false, so the result is ignored and this screen stays.
			if (bundle.getBoolean("KEY_DATA", false)) {
				navigateToMain();
			}
			return k.a;
		}
	}

	@Override
	public void navigateToMain() {
		// Without a picked company nothing is cached, but the main screen still opens.
		TenantLoginParam current = tenant;
		if (current != null) {
			String json = FormatUtils.toJson(current);
			// A failed write is only logged, and navigation still goes ahead; an exception with no
			// message logs nothing.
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
		h.f(context, "context");
		Intent intent = new Intent(context, MainActivity.class);
		intent.setFlags(268468224);
		context.getNavigator2().startActivity(intent);
	}

}
