/*
 * Non-cancelable dialog that lists FormItems for a single choice. title, items and selectedItem
 * are read when the view is created, so they must be set before that. The item whose key matches
 * selectedItem gets its required flag set, and every other item has it cleared. An item click goes
 * through ItemClickLambda to itemClickListener and then dismisses, while the close icon dismisses
 * through CloseClickLambda. Views are cached by id until the view is destroyed.
 */
package app.ui.picker;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.callback.ViewContract;
import app.base.BaseDialogFragment;
import app.model.item.FormItem;
import app.ui.toast.decor.ItemOffsetDecoration;
import app.select.SingleSelectDialogAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.c.amisasset.R;

public final class SingleSelectDialogFragment extends BaseDialogFragment {
    public String title;
    public Function1<? super FormItem<?, String>, Unit> itemClickListener;
    public ArrayList<FormItem<?, String>> items;
    public SingleSelectDialogAdapter adapter;
    public FormItem<?, String> selectedItem;
    public HashMap cachedViews;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cached = cachedViews;
        if (cached != null) {
            cached.clear();
        }
    }

    public View findCachedView(int i) {
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }
        // A cached null counts as a miss and is searched again on the next call.
        View view = (View) cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onViewCreated( View view, Bundle state) {
        super.onViewCreated(view, state);
        // Back press and outside taps cannot close the dialog; only an item click or the close
        // icon can.
        setCancelable(false);
        // A null or empty title leaves the layout's own title text in place.
        if (!(title == null || title.length() == 0)) {
            TextView tvTitle = (AppCompatTextView) findCachedView(R.id.tvTitle);
            tvTitle.setText(title);
        }
        FormItem<?, String> selection = selectedItem;
        if (selection != null) {
            ArrayList<FormItem<?, String>> currentItems = items;
            if (currentItems != null) {
                for (FormItem<?, String> item : currentItems) {

                    if (item != null) {
                        // areEqual is null-safe, so two null keys also count as a match. Without a
                        // selectedItem, the flags stay as they were given.
                        item.required = Intrinsics.areEqual(item.key, selection.key);
                    }
                }
            }
        }

        adapter = new SingleSelectDialogAdapter(getActivityOrThrow(), items, new ItemClickLambda(this));
        RecyclerView rvItems = (RecyclerView) findCachedView(R.id.rvSingleSelect);
        rvItems.setHasFixedSize(true);
        rvItems.addItemDecoration(new ItemOffsetDecoration(getResources().getDimensionPixelSize(R.dimen.line)));

        rvItems = (RecyclerView) findCachedView(R.id.rvSingleSelect);
        rvItems.setAdapter(adapter);
        AppCompatImageView ivClose = (AppCompatImageView) findCachedView(R.id.ivClose);
        ViewContract.ViewExtensionsKt.onClick(ivClose, new CloseClickLambda(this));
    }

    /**
     * Returns the layout resource id of this dialog, not a color.
     */
    @Override
    public int getStatusBarColor() {
        return R.layout.dialog_signgle_select_fragment;
    }

    @Override
    public void clearResources() {
        // Clears only the view cache, as onDestroyView does.
        HashMap cached = cachedViews;
        if (cached != null) {
            cached.clear();
        }
    }

}
