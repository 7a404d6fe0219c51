/*
 * Renders audit records as list rows. The base list adapter inflates the item_audit layout for
 * each row and wraps it in a plain holder. bindItem fills in the description, the date and the
 * counted-over-expected text, then sends row taps to the callback given at construction.
 */
package app.audit.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.api.callback.ViewContract;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import allocation.process.AuditDTOResponse;
import app.ui.click.FormatUtils;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.com.cyretro.c.amisasset.R;

public final class AuditAdapter extends BaseListAdapter {
    /**
     * Tap handler that receives the bound row's record; when it is null, taps do nothing.
     */
    public final Function1<AuditDTOResponse, Unit> onItemClick;

    public AuditAdapter(Context ctx, ArrayList<AuditDTOResponse> data, Function1<? super AuditDTOResponse, Unit> onItemClick) {
        super(ctx, data);
        this.onItemClick = (Function1<AuditDTOResponse, Unit>) onItemClick;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_audit;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new BaseViewHolder(
                view
        );
    }

    @Override
    public void bindItem(BaseViewHolder holder, BaseItem item, int position) {
        // The base adapter passes a BaseItem, so this cast assumes every item in the data list is
        // an AuditDTOResponse; each field read below also allows for a null item.
        AuditDTOResponse auditDTOResponse = (AuditDTOResponse) item;
        View itemView = holder.itemView;
        TextView tvName = itemView.findViewById(R.id.tvName);
        tvName.setText(auditDTOResponse != null ? auditDTOResponse.description : null);
        TextView tvDate = itemView.findViewById(R.id.tvDate);
        // the date is read through the property's delegate
        tvDate.setText(FormatUtils.formatDate(auditDTOResponse != null
                ? (Calendar) auditDTOResponse.toDateCalendarCache.getValue(AuditDTOResponse.properties[1])
                : null, "dd' thg 'MM"));
        TextView tvStatus = itemView.findViewById(R.id.tvStatus);
        // Shows the real count over the planned count: quantityReal 3 and quantity 10 give
        // formatted "3", then '/', then formatted "10".
        tvStatus.setText(new StringBuilder()
                .append(FormatUtils.formatNumber(auditDTOResponse != null ? auditDTOResponse.quantityReal : null, null, 0, null, false, 15))
                .append('/')
                .append(FormatUtils.formatNumber(auditDTOResponse != null ? auditDTOResponse.quantity : null, null, 0, null, false, 15))
                .toString());
        // The listener is replaced on every bind, so a recycled row reports the record it
        // currently shows.
        ViewContract.ViewExtensionsKt.onClick(itemView, it -> {
            if (onItemClick != null) {
                onItemClick.invoke(auditDTOResponse);
            }
            return Unit.INSTANCE;
        });
    }
}
