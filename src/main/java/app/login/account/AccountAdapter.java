/*
 * Shows a list of accounts, one row each, with the name, the user name and a check mark on
 * selected accounts. Row clicks go to a callback given at construction. Each bind reads the
 * account's current fields, so changing the selected flags and notifying the adapter redraws the
 * check marks.
 */
package app.login.account;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.model.item.BaseItem;
import app.model.Account;

import java.util.ArrayList;

import vn.com.cyretro.c.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountAdapter extends BaseListAdapter {
    /**
     * May be null; AccountItemClick checks it before calling, so a null callback turns row clicks
     * into no-ops.
     */
    public final Function1<Account, Unit> onItemSelected;
    
    @Override
    public int getLayoutRes() {
        return R.layout.view_account;
    }
    
    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new BaseViewHolder(view);
    }
    
    @Override
    public void bindItem(BaseViewHolder holder, BaseItem item, int position) {
        Account account = (Account)item;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // A failure while looking up or filling the row's views is printed and swallowed, which
        // can leave a row partly bound.
        try {
            View itemView = holder.itemView;
            AppCompatTextView tvName = itemView.findViewById(R.id.tvName);
            Intrinsics.checkExpressionValueIsNotNull(tvName, "tvName");
            // A null account or null field shows an empty string; for example, an account without
            // a user name gets a blank second line.
            tvName.setText((account != null && account.name != null ? account.name : ""));
            AppCompatTextView tvUserName = itemView.findViewById(R.id.tvUserName);
            Intrinsics.checkExpressionValueIsNotNull(tvUserName, "tvUserName");
            tvUserName.setText((account != null && account.userName != null ? account.userName : ""));
            AppCompatImageView ivCheck = itemView.findViewById(R.id.ivCheck);
            Intrinsics.checkExpressionValueIsNotNull(ivCheck, "ivCheck");
            // GONE takes the check out of the layout for unselected rows, not just out of sight.
            ivCheck.setVisibility((account != null && account.selected) ? View.VISIBLE : View.GONE);
            // A new handler is attached on every bind. It captures this position's current
            // account, so a recycled row reports the account it now shows.
            ViewExtensionsKt.onClick(itemView, new AccountItemClick(this, account));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public AccountAdapter(Context context, ArrayList<Account> items, Function1<? super Account, Unit> onItemSelected) {
        super(context, items);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(items, "items");
        // The unchecked cast lets the field be declared with the exact Account type although the
        // constructor accepts a wildcard.
        this.onItemSelected = (Function1<Account, Unit>) onItemSelected;
    }
}
