/*
 * Binds the rows of the tenant list shown after login. Each row shows the tenant name, and when
 * the item's selected flag is set, a check mark and a highlighted background. Clicks go through a
 * TenantItemClickListener, which hands the bound item to the onItemClick callback given to the
 * constructor; the adapter itself never changes the selected flags.
 */
package app.tenant.login;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import api.response.auth.ListTenantResponse;

import app.api.callback.ViewContract.ViewExtensionsKt;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;

import vn.com.cyretro.c.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TenantAdapter extends BaseListAdapter {
    public final Function1<ListTenantResponse, Unit> onItemClick;

    @Override
    public int getLayoutRes() {
        return R.layout.item_tenant_login;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindItem(BaseViewHolder holder, BaseItem baseItem, int position) {
        ListTenantResponse item = (ListTenantResponse) baseItem;
        View view = holder.itemView;
        AppCompatTextView tvCompanyName = (AppCompatTextView) view.findViewById(R.id.tvCompanyName);
        tvCompanyName.setText(item != null ? item.tenantName : null);
        AppCompatImageView ivCheck = (AppCompatImageView) view.findViewById(R.id.ivCheck);
        // INVISIBLE (4), rather than GONE, keeps the check mark's space, so names stay aligned
        // whether or not a row is selected.
        ivCheck.setVisibility(item != null && item.selected ? 0 : 4);
        if (item == null || !item.selected) {
            ((LinearLayout) view.findViewById(R.id.lnBackground)).setBackgroundResource(R.drawable.bg_null_gray_selector);
        } else {
            ((LinearLayout) view.findViewById(R.id.lnBackground)).setBackgroundResource(R.drawable.bg_primary_light);
        }
        // A new listener is attached on every bind, so a recycled row always reports the item it
        // currently shows.
        ViewExtensionsKt.onClick(view, new TenantItemClickListener(this, item));
    }

    @SuppressWarnings("unchecked")
    public TenantAdapter(Context context, ArrayList<ListTenantResponse> arrayData, Function1<? super ListTenantResponse, Unit> onItemClick) {
        super(context, arrayData);
        // The cast lets the wildcard callback be stored with a concrete type; it is only ever
        // invoked with ListTenantResponse values.
        this.onItemClick = (Function1<ListTenantResponse, Unit>) onItemClick;
    }
}
