/*
 * Stores a Calendar into the owner's expiredDate as text formatted by FormatUtils.formatShortDate.
 * This is the same field that StartDateGetter parses back.
 */
package allocation.process;

import app.ui.click.FormatUtils;
import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StartDateSetter extends Lambda implements Function1 {
    public StartDateSetter(EmployeeResponse employeeResponse) {
        super(1);
        this.owner = employeeResponse;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a Calendar fails this cast before the field changes.
        owner.expiredDate = FormatUtils.formatShortDate((Calendar) obj, null, 1);
        return Unit.INSTANCE;
    }

    public final EmployeeResponse owner;
}
