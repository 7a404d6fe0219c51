/*
 * Binds allocation detail rows to the item layout of the quota dialog. Each row shows the asset
 * type name, the norm quantity formatted by FormatUtils.formatNumber, and the description. The
 * view holder is a plain BaseViewHolder, so bindItem looks up each text view by id on every bind.
 * BaseListAdapter receives the list from the constructor.
 */
package employee.quota.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import allocation.process.RequestAllocationDetailResponse;
import app.ui.click.FormatUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.com.cyretro.c.amisasset.R;

public final class QuotaAdapter extends BaseListAdapter {
    public final Function1<RequestAllocationDetailResponse, Unit> onItemClick;

    @Override
    public int getLayoutRes() {
        return R.layout.item_employee_detail_alloc_quota;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int i) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, BaseItem baseItem, int i) {
        // Each item is cast to RequestAllocationDetailResponse. A null item leaves the name and
        // description empty and passes a null quantity to formatNumber.
        RequestAllocationDetailResponse requestAllocationDetailResponse = (RequestAllocationDetailResponse) baseItem;
        View view = baseViewHolder.itemView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tvName);
        appCompatTextView.setText(requestAllocationDetailResponse != null ? requestAllocationDetailResponse.assetTypeName : null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.tvQuota);
        appCompatTextView2.setText(FormatUtils.formatNumber(requestAllocationDetailResponse != null ? requestAllocationDetailResponse.normQuantity : null, null, 0, null, false, 15));
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.tvDescription);
        appCompatTextView3.setText(requestAllocationDetailResponse != null ? requestAllocationDetailResponse.description : null);
    }

    /**
     * The click parameter accepts functions over any supertype of the row type and is narrowed by
     * an unchecked cast when stored.
     */
    public QuotaAdapter(Context context, ArrayList<RequestAllocationDetailResponse> arrayList, Function1<? super RequestAllocationDetailResponse, Unit> lVar) {
        super(context, arrayList);
        this.onItemClick = (Function1<RequestAllocationDetailResponse, Unit>) lVar;
    }
}
