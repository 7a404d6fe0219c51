/*
 * Lets the user pick a tenant after login and then continue to the main screen. onViewCreated
 * parses the login data passed as JSON under KEY_DATA, preselects the first tenant, and gives the
 * tenant list to a TenantAdapter. The adapter's click callback, TenantSelectHandler, moves the
 * selected flag and redraws the list. ContinueClickHandler builds a TenantLoginParam from the
 * access token, the account id and selectedTenant and passes it to the presenter, whose callback
 * later calls navigateToMain or showPermissionError on this fragment. These steps share loginData,
 * selectedTenant and the items' selected flags.
 */
package app.tenant.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import api.response.auth.AccessToken;
import api.response.auth.ListTenantResponse;
import api.response.auth.LoginResponse;
import api.response.auth.TenantLoginParam;

import app.api.callback.PresenterContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.base.BaseMvpFragment;
import app.base.host.BaseActivity;
import app.base.selection.ChoiceItem;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.main.MainActivity;

import com.google.gson.GsonBuilder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TenantFragment extends BaseMvpFragment implements TenantView {
    /**
     * Id-to-view cache used by findViewCached and emptied in onDestroyView.
     */
    public HashMap viewCache;
    public LoginResponse loginData;
    public TenantAdapter adapter;
    /**
     * Null when no tenant list was received; otherwise the item whose selected flag the handlers
     * keep set.
     */
    public ListTenantResponse selectedTenant;

    public static final int DEFAULT_INDEX = 0;


//    Override ----------------------------------------------------------------------------------//

    @Override
    public int getStatusBarColor() {
        return R.layout.fragment_tenant;
    }

    @Override
    public PresenterContract createPresenter() {
        return new TenantPresenterImpl();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String dataJson;
        LoginResponse parse = null;
        // Missing arguments, a missing key or an empty string all leave parse null, as does any
        // parse failure caught below; lenient Gson also accepts JSON that is not strictly
        // well-formed.
        if (arguments != null && (dataJson = arguments.getString("KEY_DATA")) != null) {
            if (dataJson.length() != 0) {
                try {
                    GsonBuilder builder = new GsonBuilder();
                    builder.setLenient();
                    parse = (LoginResponse) builder.create().fromJson(dataJson, LoginResponse.class);
                } catch (Exception e) {
                    parse = null;
                }
            }
        }
        this.loginData = parse;

        ArrayList<ListTenantResponse> tenantList;
        ListTenantResponse listTenantResponse;
        // getOrNull returns null for an empty list instead of throwing, so zero tenants gives a
        // null selection and Continue later sends a null tenant id.
        if (parse != null && (tenantList = parse.listTenant) != null
                && (listTenantResponse = (ListTenantResponse) CollectionsKt.getOrNull(tenantList, 0)) != null) {
            // the first tenant is pre-selected
            listTenantResponse.selected = true;
        } else {
            listTenantResponse = null;
        }
        this.selectedTenant = listTenantResponse;

        LoginResponse data;
        // With no parsed data, the adapter receives a null list.
        this.adapter = new TenantAdapter(getHostActivity(), (data = this.loginData) != null ? data.listTenant : null, new TenantFragment.TenantSelectHandler());
        RecyclerView rcvData = (RecyclerView) this.findViewCached(R.id.rcvData);
        rcvData.setAdapter(this.adapter);
        ((RecyclerView) this.findViewCached(R.id.rcvData)).setHasFixedSize(true);
        TextView btnContinue = (TextView) this.findViewCached(R.id.btnContinue);
        ViewExtensionsKt.onClick(btnContinue, new TenantFragment.ContinueClickHandler());
    }

    @Override
    public void showPermissionError() {
        String string = this.getString(R.string.no_permission_ams_application);
        ViewExtensionsKt.showMessageDefault(this, string, 0, 2, null);
    }

    @Override
    public void navigateToMain() {
        BaseActivity activity = getHostActivity();
        Intent intent = new Intent(activity, MainActivity.class);
        // new task, clearing the existing back stack
        intent.setFlags(268468224);
        activity.navigator.startActivityWithAnim(intent);
    }

    @Override
    public View findViewCached(int resId) {
        // Same lookup cache as in the dialog: a miss queries getView(), and null is returned when
        // there is no view.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(resId);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(resId);
            this.viewCache.put(resId, cached);
        }

        return cached;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed, so a recreated view is not given stale references.
        this.clearViewCache();
    }

    public final class TenantSelectHandler extends Lambda implements Function1 {
        TenantSelectHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            ListTenantResponse it = (ListTenantResponse) o;
            // Clearing the old flag before setting the new one keeps a single row checked;
            // clicking the row that is already selected clears and then resets the same item.
            ChoiceItem previous = TenantFragment.this.selectedTenant;
            if (previous != null) {
                previous.selected = false;
            }

            if (it != null) {
                it.selected = true;
            }

            TenantFragment.this.selectedTenant = it;
            RecyclerView.Adapter tenantAdapter = TenantFragment.this.adapter;
            if (tenantAdapter != null) {
                // Rebinds every row, so both the old and the new row redraw their check mark and
                // background.
                tenantAdapter.notifyDataSetChanged();
            }

            return Unit.INSTANCE;
        }
    }

    public final class ContinueClickHandler extends Lambda implements Function1 {
        ContinueClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            TenantPresenter presenter = (TenantPresenter) TenantFragment.this.getPresenter();
            LoginResponse data = TenantFragment.this.loginData;
            AccessToken accessToken;
            String ticket;
            // Any part of the request may be null: missing login data, a missing access token or
            // no selected tenant each pass null instead of stopping the request.
            if (data != null && (accessToken = data.accessToken) != null) {
                ticket = accessToken.token;
            } else {
                ticket = null;
            }
            String misaId = data != null ? data.mISAID : null;
            ListTenantResponse tenant = TenantFragment.this.selectedTenant;
            presenter.onTenantSelected(new TenantLoginParam(ticket, misaId, tenant != null ? tenant.tenantID : null));
            return Unit.INSTANCE;
        }
    }
}
