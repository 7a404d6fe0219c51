/*
 * Maps the owner's repeatType to the first DatePeriod whose code equals it, reading repeatType at
 * each call.
 */
package allocation.process;

import app.asset.enums.DatePeriod;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProcessTypeResolver extends Lambda<DatePeriod> implements Function0<DatePeriod> {
    public final DetailMaintainResponse owner;

    public ProcessTypeResolver(DetailMaintainResponse detailMaintainResponse) {
        super(0);
        this.owner = detailMaintainResponse;
    }

    @Override
    public DatePeriod invoke() {
        Integer n = this.owner.repeatType;
        for (DatePeriod datePeriod : DatePeriod.values()) {
            if (n != null && datePeriod.code == n.intValue()) {
                return datePeriod;
            }
        }
        // Returned when repeatType is null or when no DatePeriod has that code.
        return null;
    }
}
