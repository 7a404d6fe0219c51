package changecompany.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import api.response.auth.ListTenantResponse;

import app.api.callback.ViewExtensionsKt;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;

import java.util.ArrayList;

import vn.com.cyretro.c.amisasset.R;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;

/**
 * Lists the account's companies, one row each, with a switch that shows which one is in use.
 */
public final class CompanyAdapter extends BaseListAdapter {
	public final l<ListTenantResponse, k> onItemClick;

	@Override
	public int getLayoutRes() {
		return R.layout.item_change_company;
	}

	@Override
	public BaseViewHolder createViewHolder(View view, int viewType) {
		h.f(view, "view");
		return new BaseViewHolder(view);
	}

	@Override
	public void bindItem(BaseViewHolder holder, final BaseItem item, int position) {
		h.f(holder, "holder");
		// Every item is cast to the tenant type, so another item type fails here; a null item
		// shows no name and an unchecked switch.
		final ListTenantResponse tenant = (ListTenantResponse) item;

		View itemView = holder.view;
		AppCompatTextView tvCompanyName = (AppCompatTextView) itemView.findViewById(R.id.tvCompanyName);
		h.b(tvCompanyName, "tvCompanyName");
		tvCompanyName.setText(tenant != null ? tenant.tenantName : null);
		SwitchCompat ivSwitch = (SwitchCompat) itemView.findViewById(R.id.ivSwitch);
		h.b(ivSwitch, "ivSwitch");
		ivSwitch.setChecked(tenant != null && tenant.selected);
		View vClick = itemView.findViewById(R.id.vClick);
		h.b(vClick, "vClick");
		// The listener is set again on each bind, so a recycled row reports the tenant it now
		// shows.
		ViewExtensionsKt.onClick(vClick, new l<View, k>() {
			@Override
			public k d(View it) {
				h.f(it, "it");
				// With no click callback, taps on the row do nothing.
				l<ListTenantResponse, k> v = onItemClick;
				if (v != null) {
					v.d(tenant);
				}
				return k.a;
			}
		});
	}

	/**
	 * The cast only narrows the wildcard; the callback still receives tenant rows.
	 */
	@SuppressWarnings("unchecked")
	public CompanyAdapter(Context ctx, ArrayList<ListTenantResponse> data, l<? super ListTenantResponse, k> onItemClick) {
		super(ctx, data);
		h.f(ctx, "ctx");
		this.onItemClick = (l<ListTenantResponse, k>) onItemClick;
	}
}
