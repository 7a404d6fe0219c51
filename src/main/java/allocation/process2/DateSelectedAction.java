/*
 * Receives the Calendar picked in the date picker that OpenDatePickerAction opens. It stores the
 * Calendar and its formatted string on the shared AllocationProcessActivity.state, then asks the
 * fragment to redisplay the allocation date.
 */
package allocation.process2;

import java.util.Calendar;

import allocation.process.AllocProcessResponse;
import app.ui.click.FormatUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity;

public final class DateSelectedAction extends Lambda implements Function1 {

    public final OpenDatePickerAction owner;

    @Override
    public Object invoke(Object it) {
        Calendar pickedDate = (Calendar) it;
        Intrinsics.checkParameterIsNotNull(pickedDate, "it");
        AllocProcessResponse response = AllocationProcessActivity.state;
        // When no state is held, nothing is stored, but the fragment is still asked to show the
        // date afterwards.
        if (response != null) {
            response.calendar = pickedDate;
            response.processDate = (FormatUtils.formatDate(pickedDate,
                    "yyyy-MM-dd'T'HH:mm:ss"));
        }

        this.owner.owner.showAllocationDate();
        return Unit.INSTANCE;
    }

    public DateSelectedAction(OpenDatePickerAction owner) {
        super(1);
        this.owner = owner;
    }
}
