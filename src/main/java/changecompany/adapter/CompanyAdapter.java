/*
 * Binds each tenant to a row that shows its name and a switch, checked for the selected tenant.
 * Taps on the row's click area are forwarded to the handler given at construction.
 */
package changecompany.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import api.response.auth.ListTenantResponse;

import app.api.callback.ViewContract.ViewExtensionsKt;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;

import java.util.ArrayList;

import vn.com.cyretro.c.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyAdapter extends BaseListAdapter {
	/**
	 * Receives the tapped row's tenant; a null handler makes taps do nothing.
	 */
	public final Function1<ListTenantResponse, Unit> onItemClick;

	@Override
	public int getLayoutRes() {
		return R.layout.item_change_company;
	}

	@Override
	public BaseViewHolder createViewHolder(View view, int viewType) {
		Intrinsics.checkParameterIsNotNull(view, "view");
		return new BaseViewHolder(view);
	}

	@Override
	public void bindItem(BaseViewHolder holder, final BaseItem item, int position) {
		Intrinsics.checkParameterIsNotNull(holder, "holder");
		// The item is cast unchecked. A null item still binds, showing no name and an unchecked
		// switch, and is passed to the handler as null.
		final ListTenantResponse tenant = (ListTenantResponse) item;

		View itemView = holder.itemView;
		AppCompatTextView tvCompanyName = (AppCompatTextView) itemView.findViewById(R.id.tvCompanyName);
		Intrinsics.checkExpressionValueIsNotNull(tvCompanyName, "tvCompanyName");
		tvCompanyName.setText(tenant != null ? tenant.tenantName : null);
		SwitchCompat ivSwitch = (SwitchCompat) itemView.findViewById(R.id.ivSwitch);
		Intrinsics.checkExpressionValueIsNotNull(ivSwitch, "ivSwitch");
		ivSwitch.setChecked(tenant != null && tenant.selected);
		View vClick = itemView.findViewById(R.id.vClick);
		Intrinsics.checkExpressionValueIsNotNull(vClick, "vClick");
		// A fresh listener that captures this position's tenant is attached on every bind, so a
		// recycled row never reports the tenant it showed before.
		ViewExtensionsKt.onClick(vClick, new Function1<View, Unit>() {
			@Override
			public Unit invoke(View it) {
				Intrinsics.checkParameterIsNotNull(it, "it");
				Function1<ListTenantResponse, Unit> v = onItemClick;
				if (v != null) {
					v.invoke(tenant);
				}
				return Unit.INSTANCE;
			}
		});
	}

	@SuppressWarnings("unchecked")
	public CompanyAdapter(Context ctx, ArrayList<ListTenantResponse> data, Function1<? super ListTenantResponse, Unit> onItemClick) {
		super(ctx, data);
		Intrinsics.checkParameterIsNotNull(ctx, "ctx");
		// The cast only narrows the parameter type: a function accepting a supertype of
		// ListTenantResponse also accepts ListTenantResponse itself.
		this.onItemClick = (Function1<ListTenantResponse, Unit>) onItemClick;
	}
}
