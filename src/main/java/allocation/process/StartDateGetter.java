/*
 * Returns the owner's expiredDate string parsed through FormatUtils.parseDate. It reads the field
 * on every call, so the result reflects whatever StartDateSetter last wrote.
 */
package allocation.process;

import app.ui.click.FormatUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartDateGetter extends Lambda implements Function0 {
    public StartDateGetter(EmployeeResponse employeeResponse) {
        super(0);
        this.owner = employeeResponse;
    }

    @Override
    public Object invoke() {
        return FormatUtils.parseDate(owner.expiredDate);
    }

    public final EmployeeResponse owner;
}
