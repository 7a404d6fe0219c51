/*
 * Zero-argument supplier that parses the captured RequestAllocationResponse's expiredDate string
 * through FormatUtils.parseDate. It reads the field at each call, not at construction, so a value
 * set after creation is the one parsed.
 */
package allocation.process;

import app.ui.click.FormatUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExpiredDateFormatter extends Lambda implements Function0 {
    public final RequestAllocationResponse $requestAllocation;

    @Override
    public Object invoke() {
        return FormatUtils.parseDate(this.$requestAllocation.expiredDate);
    }

    public ExpiredDateFormatter(RequestAllocationResponse requestAllocationResponse) {
        super(0);
        this.$requestAllocation = requestAllocationResponse;
    }
}
