/*
 * Builds the account screen as a RecyclerView list of a user card, an optional company switcher,
 * and help and logout action rows. onViewCreated reads the stored user and login data, rebuilds
 * the shared items list, and registers one binder per row class on a MultiTypeAdapter, each with
 * its own callback. Taps come back through those callbacks: the company row opens the
 * company-change screen, and action rows go to MoreItemClickAction, which dispatches on the enum
 * value. Views are fetched by id through a per-fragment cache, and onDestroyView empties it so
 * that a recreated view is looked up afresh.
 */
package app.more;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;

import api.response.auth.LoginResponse;
import api.response.auth.UserInfo;
import app.allocation.dialog.ConfirmDialog;
import app.api.callback.PresenterContract;
import app.api.callback.ViewContract;
import app.base.BaseMvpFragment;
import app.base.prefs.AppPreferences2;
import changecompany.ChangeCompanyFragment;
import app.more.item.ActionItemDelegate;
import app.more.item.CompanyItem;
import app.more.item.CompanyItemBinder;
import app.more.item.MoreItemType;
import app.more.item.UserInfoItemBinder;
import app.more.item.UserItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.OtherActivity;

public final class MoreFragment extends BaseMvpFragment implements ViewContract {
    /**
     * Row models in display order, mixing UserItem, CompanyItem and MoreItemType values, which is
     * why the list holds Object.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    public MultiTypeAdapter adapter;
    /**
     * Id-to-View map behind findViewCached; it is created on first lookup and emptied in
     * onDestroyView.
     */
    public HashMap viewCache23;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserInfo userInfo = AppPreferences2.getUserInfo();
        LoginResponse loginData = AppPreferences2.getLoginData();
        AppCompatTextView tvVersion = (AppCompatTextView) this.findViewCached(R.id.tvVersion);
        // The version label comes from a string template that is filled with two arguments.
        tvVersion.setText((CharSequence) this.getString(R.string.more_version_template, new Object[]{"1.2", "R1.2"}));
        // Clearing first stops a recreated view from appending a second copy of every row.
        this.items.clear();
        this.items.add(new UserItem(userInfo));
        // areEqual against Boolean.TRUE treats both a missing login record and a null
        // isMultiTenants as false, so loginData is known to be non-null on the next line.
        if (Intrinsics.areEqual(loginData == null ? null : loginData.isMultiTenants, Boolean.TRUE)) {
            Collection tenants = loginData.listTenant;
            // the company switch entry is only offered when there are tenants to choose from
            if (tenants != null && !tenants.isEmpty()) {
                // The row shows the current tenant name, or null when no user info is stored.
                this.items.add(new CompanyItem(userInfo == null ? null : userInfo.tenantName));
            }
        }

        // The action rows come after the user and company rows, with logout last.
        this.items.add(MoreItemType.HELP);
        this.items.add(MoreItemType.LOGOUT);
        this.adapter = new MultiTypeAdapter(this.items);
        // Binders are chosen by item class, so every class placed in items needs one; the user row
        // gets the no-op action.
        this.adapter.register(UserItem.class, new UserInfoItemBinder(EmptyAction.INSTANCE));
        this.setOnItemClick(this.adapter);
        this.adapter.register(CompanyItem.class, new CompanyItemBinder(new ChangeCompanyAction()));
        RecyclerView rvMore = (RecyclerView) this.findViewCached(R.id.rvMore);
        // The adapter is attached only after every row class has its binder.
        rvMore.setAdapter(this.adapter);
        ((RecyclerView) this.findViewCached(R.id.rvMore)).setHasFixedSize(true);
    }

    @Override
    public PresenterContract createPresenter() {
        // The presenter adds nothing of its own to BasePresenter.
        return new MoreFragmentDelegate();
    }

    @Override
    public int getStatusBarColor() {
        // Supplies the fragment_more layout id through this override.
        return R.layout.fragment_more;
    }

    @Override
    public boolean showsHeader() {
        return false;
    }

    @Override
    public int getTitleRes() {
        return R.string.account_title;
    }

    /**
     * Click action for the company row: it opens ChangeCompanyFragment in an OtherActivity
     * launched from this fragment's host activity.
     */
    final class ChangeCompanyAction extends Lambda implements Function0 {
        ChangeCompanyAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            OtherActivity.builder(MoreFragment.this.getHostActivity()).launch(ChangeCompanyFragment.class);
            return Unit.INSTANCE;
        }
    }

    /**
     * All enum rows share one ActionItemDelegate, and its click callback is MoreItemClickAction.
     */
    private void setOnItemClick(MultiTypeAdapter adapter) {
        adapter.register(MoreItemType.class, new ActionItemDelegate(new MoreItemClickAction()));
    }

    /**
     * Dispatches a tap on an action row by the ordinal of its enum value; the nested ifs act as a
     * switch with RATE, HELP, SHARE and LOGOUT cases, and any other value does nothing.
     */
    final class MoreItemClickAction extends Lambda implements Function1 {
        MoreItemClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object item) {
            // The cast holds because only the MoreItemType binder is given this callback.
            MoreItemType it = (MoreItemType) item;
            int ordinal = it.ordinal();
            if (ordinal != MoreItemType.RATE.ordinal()) {
                if (ordinal != MoreItemType.HELP.ordinal()) {
                    if (ordinal != MoreItemType.SHARE.ordinal()) {
                        if (ordinal == MoreItemType.LOGOUT.ordinal()) {
                            // Nothing is logged out here; the dialog's answer goes to
                            // LogoutCallback.
                            ConfirmDialog dialog = new ConfirmDialog();
                            dialog.title = MoreFragment.this.getString(R.string.app_name);
                            dialog.message = MoreFragment.this.getString(R.string.confirm_logout);
                            dialog.resultCallback = new LogoutCallback(MoreFragment.this);
                            FragmentManager fragmentManager = MoreFragment.this.getChildFragmentManager();
                            // Using the child fragment manager ties the dialog to this fragment;
                            // it is shown with no tag.
                            dialog.show(fragmentManager, null);
                        }
                    } else {
                        // Sharing opens ShareAppFragment in an OtherActivity instead of sending a
                        // share intent from this screen.
                        OtherActivity.builder(MoreFragment.this.getHostActivity()).launch(ShareAppFragment.class);
                    }
                } else {
                    Context context = MoreFragment.this.getHostActivity();

                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://help.assetapp.example/guide/mobile"));
                    intent.setFlags(268435456);
                    // If no installed app resolves the VIEW intent, a chooser wrapping it is
                    // started instead of the bare intent.
                    context.startActivity(intent.resolveActivity(context.getPackageManager()) == null ? Intent.createChooser(intent, "") : intent);
                }
            } else {
                Activity context = MoreFragment.this.getHostActivity();
                // The store link is built from the running app's own package name.
                String packageName = context.getPackageName();

                try {
                    // prefer the store app, fall back to the store web page
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException ex) {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                } catch (Exception e) {
                    // Any other failure, including one from the web fallback, is printed and
                    // swallowed rather than thrown back to the click handler.
                    e.printStackTrace();
                }
            }

            return Unit.INSTANCE;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        // Only the entries are dropped; a null map means that no lookup has happened yet.
        HashMap cache = this.viewCache23;
        if (cache != null) {
            cache.clear();
        }

    }

    // looks views up once by id and keeps them until the view is destroyed
    @Override
    public View findViewCached(int id) {
        if (this.viewCache23 == null) {
            this.viewCache23 = new HashMap();
        }

        // The int id is boxed to an Integer key.
        View cached = (View) this.viewCache23.get(id);
        if (cached == null) {
            View root = this.getView();
            // Before the view exists or after it is gone there is no root, so null is returned and
            // nothing is cached.
            if (root == null) {
                return null;
            }

            // A null result from findViewById is stored as well, but a stored null still reads as
            // a miss, so the next call searches again.
            cached = root.findViewById(id);
            this.viewCache23.put(id, cached);
        }

        return cached;
    }
}
