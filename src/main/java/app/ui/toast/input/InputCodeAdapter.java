/*
 * List adapter for a row of code input fields, each bound to a FormItem whose value holds the
 * typed number. Binding shows the item's value and stores the field on the item so the focus
 * callbacks can reach it. It also attaches an InputCodeTextWatcher that records input and calls
 * onNextConsumer, and an InputCodeKeyListener that calls onBackConsumer when delete is pressed in
 * an empty field.
 */
package app.ui.toast.input;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import app.model.item.FormItem;

import vn.com.cyretro.c.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InputCodeAdapter extends BaseListAdapter {
    /**
     * Run by the text watcher after a typed number is stored on an item.
     */
    public final Function1<FormItem<Integer, Integer>, Unit> onNextConsumer;
    /**
     * Run by the key listener when delete is pressed in a field that is already empty.
     */
    public final Function1<FormItem<Integer, Integer>, Unit> onBackConsumer;

    @Override
    public int getLayoutRes() {
        return R.layout.item_input_code;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new BaseViewHolder(view);
    }

    @Override
    public void bindItem(BaseViewHolder holder, BaseItem baseItem, int position) {
        FormItem item = (FormItem) baseItem;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View root = holder.itemView;
        EditText field = (EditText) root.findViewById(R.id.edtInputCode);
        // A recycled row keeps the watcher from its last item in this tag. It is removed before
        // the setText below, or that old watcher would write this text into the old item and move
        // focus.
        Object previous = field.getTag(R.id.edtInputCode);
        if (previous instanceof TextWatcher) {
            field.removeTextChangedListener((TextWatcher) previous);
        }
        if (item != null) {
            Number value = (Integer) item.value;
            // A null value clears the field.
            if (value != null) {
                int code = value.intValue();
                ((EditText) root.findViewById(R.id.edtInputCode)).setText(String.valueOf(code));
            } else {
                field.setText("");
            }
        }

        if (item != null) {
            // Overwrites any field stored by an earlier bind, so each item points at the row that
            // is showing it now.
            item.editText = (EditText) root.findViewById(R.id.edtInputCode);
        }

        TextView input = (EditText) root.findViewById(R.id.edtInputCode);
        Intrinsics.checkExpressionValueIsNotNull(input, "edtInputCode");
        // Added only after the text is set, so binding itself never stores values or triggers
        // onNextConsumer.
        InputCodeTextWatcher watcher = new InputCodeTextWatcher(this, item);
        input.setTag(R.id.edtInputCode, watcher);
        input.addTextChangedListener(watcher);
        ((EditText) root.findViewById(R.id.edtInputCode)).setOnKeyListener(new InputCodeKeyListener(root, this, item));
    }

    public InputCodeAdapter(Context context, ArrayList<FormItem<Integer, Integer>> items,
            Function1<? super FormItem<Integer, Integer>, Unit> onNextConsumer,
            Function1<? super FormItem<Integer, Integer>, Unit> onBackConsumer) {
        super(context, items);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(onNextConsumer, "onNextConsumer");
        Intrinsics.checkParameterIsNotNull(onBackConsumer, "onBackConsumer");
        // The casts only narrow the wildcard generic type; the same function objects are kept.
        this.onNextConsumer = (Function1<FormItem<Integer, Integer>, Unit>) (Function1) onNextConsumer;
        this.onBackConsumer = (Function1<FormItem<Integer, Integer>, Unit>) (Function1) onBackConsumer;
    }
}
