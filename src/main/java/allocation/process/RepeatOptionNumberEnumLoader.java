package allocation.process;

import app.asset.enums.TimePeriod;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the TimePeriod that is the unit of the repeat option number: the first one whose code
 * equals the owner's repeatOptionUnitID, or null when none does.
 */
public final class RepeatOptionNumberEnumLoader extends Lambda<TimePeriod> implements Function0<TimePeriod> {
    public final DetailMaintainResponse owner;

    public RepeatOptionNumberEnumLoader(DetailMaintainResponse detailMaintainResponse) {
        super(0);
        this.owner = detailMaintainResponse;
    }

    @Override
    public TimePeriod invoke() {
        Integer n = this.owner.repeatOptionUnitID;
        for (TimePeriod timePeriod : TimePeriod.values()) {
            if (n != null && timePeriod.code == n.intValue()) {
                return timePeriod;
            }
        }
        return null;
    }
}
