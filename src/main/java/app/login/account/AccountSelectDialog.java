/*
 * Presents a dialog, anchored at the bottom, that lists the given accounts and lets the user pick
 * one. On view creation it preselects the first account, binds an AccountAdapter to the list and
 * wires the close and accept buttons. Row taps go through SelectAccountAction, which moves the
 * selected flag and refreshes the adapter. Accept hands selectedAccount to onAccountSelected. View
 * lookups go through a cache that is created lazily and cleared when the view is destroyed.
 */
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
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.model.Account;

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.cyretro.c.amisasset.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountSelectDialog extends BaseDialogFragment {
    /**
     * Assigned in onViewCreated; SelectAccountAction throws if a row tap arrives while this is
     * still null.
     */
    public AccountAdapter adapter;
    public HashMap viewCache;
    public Account selectedAccount;
    public Function1<? super Account, Unit> onAccountSelected;
    /**
     * Must be filled before onViewCreated runs, because the preselection and the adapter both use
     * this list object.
     */
    public ArrayList<Account> accounts = new ArrayList<>();
    
    @Override
    public void clearResources() {
        // Clearing drops cached view references, so the next lookups go back to the current root
        // view.
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view hierarchy is torn down, so no cached view outlives it.
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    
    @Override
    public int getStatusBarColor() {
        return R.layout.dialog_login_account_option;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.y = 120;
            }
        }
        // A failure while building the list is printed and swallowed, so the buttons below are
        // still wired.
        try {
            // Preselects the first account: for accounts A and B, A gets selected set to true and
            // becomes selectedAccount. An empty list leaves selectedAccount null and nothing
            // checked.
            Account account = CollectionsKt.firstOrNull(accounts);
            selectedAccount = account;
            if (account != null) {
                account.selected = true;
            }
            adapter = new AccountAdapter(requireContext(), accounts, new SelectAccountAction(this));
            RecyclerView rvAccount = (RecyclerView) findCachedView(R.id.rvAccount);
            Intrinsics.checkExpressionValueIsNotNull(rvAccount, "rvAccount");
            rvAccount.setAdapter(adapter);
            ((RecyclerView)findCachedView(R.id.rvAccount)).setHasFixedSize(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppCompatImageView ivClose = (AppCompatImageView) findCachedView(R.id.ivClose);
        Intrinsics.checkExpressionValueIsNotNull(ivClose, "ivClose");
        ViewExtensionsKt.onClick(ivClose, new AccountDialogClick(0, this));
        AppCompatTextView btnAccept = (AppCompatTextView) findCachedView(R.id.btnAccept);
        Intrinsics.checkExpressionValueIsNotNull(btnAccept, "btnAccept");
        ViewExtensionsKt.onClick(btnAccept, new AccountDialogClick(1, this));
    }
    
    /**
     * Looks up a view of this dialog by id, keeping it in a cache for later lookups.
     */
    public View findCachedView(int id) {
        // The cache is created on first use, so lookups also work after it has been cleared.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // On a miss the root view is searched; if there is no root yet, null is returned and
        // nothing is cached, so a later call can try again.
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
