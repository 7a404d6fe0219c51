/*
 * Binds FormItem rows for a single-choice list shown in a dialog, using the
 * item_single_select_dialog layout. value fills tvContent, a non-empty defaultValue fills a
 * visible tvSubContent, and ivIcon shows a radio drawable. The item's required flag chooses
 * primary-coloured text with a checked radio, or theme-coloured text with an empty radio.
 * maxLength or minLength, when non-null, supply the drawable id instead. A tap on a row hands the
 * row's item, captured at bind time, to the onSelect callback through
 * SingleSelectDialogClickListener.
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

public final class SingleSelectDialogAdapter extends BaseListAdapter {
    public final Function1<FormItem<?, String>, Unit> onSelect;

    @Override
    public void bindItem(BaseViewHolder holder, BaseItem item, int position) {
        FormItem<?, String> str = (FormItem<?, String>) item;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View view = holder.itemView;
        TextView textView = (AppCompatTextView) view.findViewById(R.id.tvContent);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvContent");
        textView.setText((str != null) ? (String) str.value : null);
        String value = (str != null) ? (String) str.defaultValue : null;
        // Example: a defaultValue of null or empty sets tvSubContent to GONE (8), while "Floor 3"
        // sets it to VISIBLE (0) with that text.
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

        // Each branch sets the main text colour and an icon, so a reused row never shows a
        // previous item's state. tvSubContent's colour is left as the layout sets it.
        AppCompatImageView appCompatImageView;
        int imageRes;
        // A custom icon on the item replaces the default radio drawable
        if (str != null && str.required) {
            ((AppCompatTextView) view.findViewById(R.id.tvContent)).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimary));
            // Example: required=true with maxLength null shows ic_radio_checked. Any non-null
            // maxLength is used as the drawable resource id.
            if (str.maxLength == null) {
                appCompatImageView = (AppCompatImageView) view.findViewById(R.id.ivIcon);
                imageRes = R.drawable.ic_radio_checked;
            } else {
                appCompatImageView = (AppCompatImageView) view.findViewById(R.id.ivIcon);
                imageRes = str.maxLength;
            }
        } else {
            ((AppCompatTextView) view.findViewById(R.id.tvContent)).setTextColor(ContextCompat.getColor(view.getContext(), ViewExtensionsKt.getColorFromAttr(view, R.attr.theme_textBlack, null, false, 6)));
            // A null item yields null here and takes the default drawable, so str.minLength below
            // is dereferenced only for a non-null item.
            if (((str != null) ? str.minLength : null) == null) {
                appCompatImageView = (AppCompatImageView) view.findViewById(R.id.ivIcon);
                imageRes = R.drawable.ic_radio_check_none;
            } else {
                appCompatImageView = (AppCompatImageView) view.findViewById(R.id.ivIcon);
                imageRes = str.minLength;
            }
        }
        appCompatImageView.setImageResource(imageRes);

        // A fresh listener per bind captures this row's item, which may be null.
        ViewExtensionsKt.onClick(view, new SingleSelectDialogClickListener(this, str));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_single_select_dialog;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new BaseViewHolder(view);
    }

    /**
     * The context check runs only after super, and onSelect is not checked. The listener tolerates
     * a null callback.
     */
    public SingleSelectDialogAdapter(Context context, ArrayList<FormItem<?, String>> data,
            Function1<? super FormItem<?, String>, Unit> onSelect) {
        super(context, data);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.onSelect = (Function1) onSelect;
    }
}
