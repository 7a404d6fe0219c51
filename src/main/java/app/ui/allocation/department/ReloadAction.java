/*
 * Zero-argument function that, when invoked, asks the held DepartmentAllocDetailFragment to update
 * its allocated count. Holding the fragment keeps it reachable for as long as this action is.
 */
package app.ui.allocation.department;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda<Unit> implements Function0<Unit> {
    public final DepartmentAllocDetailFragment fragment;

    public ReloadAction(DepartmentAllocDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        DepartmentAllocDetailFragment fragment = this.fragment;
        fragment.updateAllocatedCount();
        return Unit.INSTANCE;
    }
}
