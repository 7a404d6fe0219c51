/*
 * Binds FormItem rows for a multi-choice list. Each row shows value as its main text, defaultValue
 * as an optional second line, and a checkbox-style icon in ivSelected. The item's required flag
 * picks between primary-coloured text with a checked icon and theme-coloured text with an
 * unchecked icon. maxLength or minLength, when set, replaces that icon. getLayoutRes and
 * createViewHolder supply the item_multi_select row and a plain holder. Each bind attaches a
 * MultiSelectClickListener that passes the row's item to the onSelect callback; the adapter only
 * reads items and never changes them.
 */
package app.select;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.api.callback.ViewContract.ViewExtensionsKt;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import app.model.item.FormItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import vn.com.cyretro.c.amisasset.R;

public final class MultiSelectAdapter extends BaseListAdapter {
    /**
     * Callback that receives the tapped row's item. It may be null, and the click listener checks
     * for that before calling it.
     */
    public final Function1<FormItem<?, String>, Unit> onSelect;

    @Override
    public void bindItem(BaseViewHolder holder, BaseItem item, int position) {
        // The cast accepts a null item. The row then gets empty main text, a hidden second line,
        // unhighlighted colours and the default icon, and a tap passes null to onSelect.
        FormItem<?, String> str = (FormItem<?, String>) item;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View view = holder.itemView;
        TextView textView = (AppCompatTextView) view.findViewById(R.id.tvContent);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvContent");
        textView.setText((str != null) ? (String) str.value : null);
        String value = (str != null) ? (String) str.defaultValue : null;
        // Example: a null or empty defaultValue sets tvSubContent to GONE (8), while "Room 2" sets
        // it to VISIBLE (0) and shows that text. Both branches set visibility, so a reused row
        // never keeps the previous item's state.
        boolean isNullOrEmpty = value == null || value.length() == 0;
        if (isNullOrEmpty) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tvSubContent);
            appCompatTextView.setVisibility(8);
        } else {
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.tvSubContent);
            appCompatTextView2.setVisibility(0);
            textView = (AppCompatTextView) view.findViewById(R.id.tvSubContent);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvSubContent");
            textView.setText((str != null) ? (String) str.defaultValue : null);
        }

        // Both branches below set both text colours and an icon, so a reused row view never
        // carries over another item's highlight.
        AppCompatImageView appCompatImageView;
        int imageRes;
        // A custom icon on the item replaces the default checkbox drawable
        if (str != null && str.required) {
            TextView subContent = (AppCompatTextView) view.findViewById(R.id.tvSubContent);
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(context, "$this$colorAt");
            subContent.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            TextView content = (AppCompatTextView) view.findViewById(R.id.tvContent);
            Context context1 = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context1, "context");
            Intrinsics.checkParameterIsNotNull(context1, "$this$colorAt");
            content.setTextColor(ContextCompat.getColor(context1, R.color.colorPrimary));
            // A non-null maxLength is used directly as the drawable resource id. For example,
            // required=true with maxLength null gives ic_checkmark_square.
            if (str.maxLength == null) {
                appCompatImageView = (AppCompatImageView) view.findViewById(R.id.ivSelected);
                imageRes = R.drawable.ic_checkmark_square;
            } else {
                appCompatImageView = (AppCompatImageView) view.findViewById(R.id.ivSelected);
                imageRes = str.maxLength;
            }
        } else {
            TextView subContent = (AppCompatTextView) view.findViewById(R.id.tvSubContent);
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            subContent.setTextColor(ViewExtensionsKt.colorAtAttr(context, R.attr.theme_textGray, null, false, 6));
            TextView content = (AppCompatTextView) view.findViewById(R.id.tvContent);
            Context context1 = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context1, "context");
            content.setTextColor(ViewExtensionsKt.colorAtAttr(context1, R.attr.theme_textBlack, null, false, 6));
            // The null-safe read sends a null item to the default drawable, so the plain
            // str.minLength read below only runs for a non-null item.
            if (((str != null) ? str.minLength : null) == null) {
                appCompatImageView = (AppCompatImageView) view.findViewById(R.id.ivSelected);
                imageRes = R.drawable.ic_not_checkmark_square;
            } else {
                appCompatImageView = (AppCompatImageView) view.findViewById(R.id.ivSelected);
                imageRes = str.minLength;
            }
        }
        appCompatImageView.setImageResource(imageRes);

        // Each bind builds a new listener that captures this row's item as it was at bind time.
        ViewExtensionsKt.onClick(view, new MultiSelectClickListener(this, str));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_multi_select;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new BaseViewHolder(view);
    }

    /**
     * Only context is null-checked, and only after super runs. onSelect may be null.
     */
    public MultiSelectAdapter(Context context, ArrayList<FormItem<?, String>> data,
            Function1<? super FormItem<?, String>, Unit> onSelect) {
        super(context, (ArrayList) data);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.onSelect = (Function1) onSelect;
    }
}
