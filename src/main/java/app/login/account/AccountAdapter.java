package app.login.account;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.api.callback.ViewExtensionsKt;
import app.model.item.BaseItem;
import app.model.Account;

import java.util.ArrayList;

import vn.com.cyretro.c.amisasset.R;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;

public final class AccountAdapter extends BaseListAdapter {
    public final l<Account, k> onItemSelected;
    
    @Override
    public int getLayoutRes() {
        return R.layout.view_account;
    }
    
    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        h.f(view, "view");
        return new BaseViewHolder(view);
    }
    
    @Override
    public void bindItem(BaseViewHolder holder, BaseItem item, int position) {
        Account account = (Account)item;
        h.f(holder, "holder");
        try {
            View itemView = holder.itemView;
            AppCompatTextView tvName = itemView.findViewById(R.id.tvName);
            h.b(tvName, "tvName");
            tvName.setText((account != null && account.name != null ? account.name : ""));
            AppCompatTextView tvUserName = itemView.findViewById(R.id.tvUserName);
            h.b(tvUserName, "tvUserName");
            tvUserName.setText((account != null && account.userName != null ? account.userName : ""));
            AppCompatImageView ivCheck = itemView.findViewById(R.id.ivCheck);
            h.b(ivCheck, "ivCheck");
            ivCheck.setVisibility((account != null && account.selected) ? View.VISIBLE : View.GONE);
            ViewExtensionsKt.onClick(itemView, new AccountItemClick(this, account));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public AccountAdapter(Context context, ArrayList<Account> items, l<? super Account, k> onItemSelected) {
        super(context, items);
        h.f(context, "context");
        h.f(items, "items");
        this.onItemSelected = (l<Account, k>) onItemSelected;
    }
}
