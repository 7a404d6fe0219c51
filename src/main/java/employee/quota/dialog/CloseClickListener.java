/*
 * Click handler shared by the quota dialog's two close controls. The index fixed at construction
 * picks the branch, and both valid branches dismiss the dialog.
 */
package employee.quota.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseClickListener extends Lambda implements Function1 {

    /**
     * Typed as Object and cast on each click, so it has to be an EmployeeQuotaDialogFragment.
     */
    public final Object dialog;
    public final int index;

    @Override
    public final Object invoke(Object o) {
        // The dialog uses index 0 for the close icon and 1 for the close text; any other index
        // throws.
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((EmployeeQuotaDialogFragment) this.dialog).dismiss();
            return Unit.INSTANCE;
        }
        ((EmployeeQuotaDialogFragment) this.dialog).dismiss();
        return Unit.INSTANCE;
    }

    public CloseClickListener(int i, Object obj) {
        super(1);
        this.index = i;
        this.dialog = obj;
    }
}
