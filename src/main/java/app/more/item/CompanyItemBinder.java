/*
 * Binds the company-switch row: it inflates item_more_company, and on each bind it sets the
 * company name, the change-company icon and a click listener that runs this binder's onClick.
 */
package app.more.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import app.base.adapters.BaseViewHolder;
import app.api.callback.ViewContract.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import vn.com.cyretro.c.amisasset.R;

public final class CompanyItemBinder extends ItemViewBinder {
    /**
     * Action run by ActionClickListener on a row tap; it may be null, and the listener checks for
     * that.
     */
    public final Function0<Unit> onClick;

    public CompanyItemBinder(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        final View view = inflater.inflate(R.layout.item_more_company, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        CompanyItem companyItem = (CompanyItem) item;
        final View itemView = holder.itemView;
        AppCompatTextView tvCompanyName = (AppCompatTextView) itemView.findViewById(R.id.tvCompanyName);
        // A null name leaves the label empty.
        tvCompanyName.setText(companyItem.name);
        ((AppCompatImageView) itemView.findViewById(R.id.ivIcon)).setImageResource(R.drawable.ic_more_change_company);
        // A new listener is made on every bind, and it reads onClick when tapped, not when bound.
        ViewExtensionsKt.onClick(itemView, new ActionClickListener(this, companyItem));
    }
}
