/*
 * Builds the condition choices each time AllocationDialog's condition field is clicked: one item
 * per AssetCondition, labelled from its labelRes. It opens a single-choice dialog in the host
 * dialog's child fragment manager, so the host owns the picker.
 */
package audit.objects;

import android.view.View;

import java.util.ArrayList;

import app.asset.enums.AssetCondition;
import app.model.item.FormItem;
import app.ui.picker.SingleSelectDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click on the condition of AllocationDialog: opens the condition picker, preselecting the asset's
 * condition; ObjectUsageSelectHandler applies the choice.
 */
public final class ObjectUsagePresenter extends Lambda implements Function1 {
    public final AllocationDialog fragment;

    public ObjectUsagePresenter(AllocationDialog fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view) {
        ArrayList<FormItem<?, String>> items = new ArrayList<>();
        for (AssetCondition condition : AssetCondition.values()) {
            items.add(new FormItem<>(condition, this.fragment.getString(condition.labelRes), false, null, null, null, 60));
        }
        SingleSelectDialog dialog = new SingleSelectDialog();
        dialog.setItems(items);
        // The preselected item carries only the current condition and no label, or null when the
        // host holds no asset.
        dialog.setSelectedItem(new FormItem<>(this.fragment.asset != null ? this.fragment.asset.getCondition() : null, null, false, null, null, null, 62));
        dialog.setOnItemSelected(new ObjectUsageSelectHandler(this));
        dialog.showIn(this.fragment.getChildFragmentManager());
        return Unit.INSTANCE;
    }
}
