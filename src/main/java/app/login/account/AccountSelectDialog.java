package app.login.account;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseDialogFragment;
import app.api.callback.ViewExtensionsKt;
import app.model.Account;

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.cyretro.c.amisasset.R;

import w0.k;
import w0.l.e;
import w0.p.b.l;
import w0.p.c.h;

public final class AccountSelectDialog extends BaseDialogFragment {
    public AccountAdapter adapter;
    public HashMap viewCache;
    public Account selectedAccount;
    public l<? super Account, k> onAccountSelected;
    public ArrayList<Account> accounts = new ArrayList<>();
    
    @Override
    public void clearResources() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_login_account_option;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        h.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.y = 120;
            }
        }
        try {
            Account account = e.j(accounts);
            selectedAccount = account;
            if (account != null) {
                account.selected = true;
            }
            adapter = new AccountAdapter(s0(), accounts, new SelectAccountAction(this));
            RecyclerView rvAccount = (RecyclerView) findCachedView(R.id.rvAccount);
            h.b(rvAccount, "rvAccount");
            rvAccount.setAdapter(adapter);
            ((RecyclerView)findCachedView(R.id.rvAccount)).setHasFixedSize(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppCompatImageView ivClose = (AppCompatImageView) findCachedView(R.id.ivClose);
        h.b(ivClose, "ivClose");
        ViewExtensionsKt.onClick(ivClose, new AccountDialogClick(0, this));
        AppCompatTextView btnAccept = (AppCompatTextView) findCachedView(R.id.btnAccept);
        h.b(btnAccept, "btnAccept");
        ViewExtensionsKt.onClick(btnAccept, new AccountDialogClick(1, this));
    }
    
    /**
     * Looks up a view of this dialog by id, keeping it in a cache for later lookups.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
