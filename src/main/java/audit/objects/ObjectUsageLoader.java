package audit.objects;

import app.allocation.choose.ObjectUsageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click on the user of AllocationDialog: opens the employee / unit picker; ObjectUsageUpdater
 * applies the choice.
 */
public final class ObjectUsageLoader extends Lambda implements Function1 {
    public final AllocationDialog fragment;

    public ObjectUsageLoader(AllocationDialog fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view) {
        ObjectUsageFragment sheet = new ObjectUsageFragment();
        sheet.onResult = new ObjectUsageUpdater(this);
        sheet.showIn(this.fragment.getChildFragmentManager());
        return Unit.INSTANCE;
    }
}
