package app.ui.toast.input;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import app.model.item.FormItem;

import vn.com.cyretro.c.amisasset.R;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;

/**
 * One code field per FormItem. Typing advances through onNextConsumer, and delete in an empty
 * field goes back through onBackConsumer.
 */
public final class InputCodeAdapter extends BaseListAdapter {
    public final l<FormItem<Integer, Integer>, k> onNextConsumer;
    public final l<FormItem<Integer, Integer>, k> onBackConsumer;

    @Override
    public int getLayoutRes() {
        return R.layout.item_input_code;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        h.f(view, "view");
        return new BaseViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, BaseItem baseItem, int position) {
        FormItem item = (FormItem) baseItem;
        h.f(holder, "holder");
        View root = holder.view;
        if (item != null) {
            Number value = (Integer) item.value;
            // A null value leaves the field's current text as it is.
            if (value != null) {
                int code = value.intValue();
                ((EditText) root.findViewById(R.id.edtInputCode)).setText(String.valueOf(code));
            }
        }

        if (item != null) {
            // Kept on the item so the focus functions can reach this field by key.
            item.editText = (EditText) root.findViewById(R.id.edtInputCode);
        }

        TextView input = (EditText) root.findViewById(R.id.edtInputCode);
        h.b(input, "edtInputCode");
        // The stored value is written before these listeners are added, so restoring it does not
        // trigger this bind's watcher. A null item still gets both listeners.
        input.addTextChangedListener(new InputCodeTextWatcher(this, item));
        ((EditText) root.findViewById(R.id.edtInputCode)).setOnKeyListener(new InputCodeKeyListener(root, this, item));
    }

    public InputCodeAdapter(Context context, ArrayList<FormItem<Integer, Integer>> items,
            l<? super FormItem<Integer, Integer>, k> onNextConsumer,
            l<? super FormItem<Integer, Integer>, k> onBackConsumer) {
        super(context, items);
        h.f(context, "context");
        h.f(items, "items");
        h.f(onNextConsumer, "onNextConsumer");
        h.f(onBackConsumer, "onBackConsumer");
        // The casts only narrow the accepted wildcard types to the field type.
        this.onNextConsumer = (l<FormItem<Integer, Integer>, k>) (l) onNextConsumer;
        this.onBackConsumer = (l<FormItem<Integer, Integer>, k>) (l) onBackConsumer;
    }
}
