/*
 * Opens a date picker from a click and routes its selection through DateSelectedAction into the
 * shared allocation state and the fragment. When the shared state already holds a date, the
 * picker's current month is set to that date; otherwise the picker keeps its own default.
 */
package allocation.process2;

import android.view.View;

import java.util.Calendar;

import allocation.process.AllocProcessResponse;
import app.ui.picker.DateRangePickerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity;

public final class OpenDatePickerAction extends Lambda implements Function1 {

    public final AllocAssetFragment owner;

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkParameterIsNotNull((View) it, "it");
        DateRangePickerDialog picker = new DateRangePickerDialog(0, 1);

        picker.dateSelectedListener = new DateSelectedAction(this);
        Calendar allocationDate = null;
        AllocProcessResponse response = AllocationProcessActivity.state;
        if (response != null) {
            allocationDate = response.calendar;
        }
        if (allocationDate != null) {
            // Only the instant in milliseconds is copied, into a new Calendar. The picker and the
            // shared state therefore never hold the same Calendar object.
            long timeInMillis = allocationDate.getTimeInMillis();
            Calendar instance = Calendar.getInstance();
            picker.currentMonth = instance;
            if (instance != null) {
                instance.setTimeInMillis(timeInMillis);
            }
        }
        picker.show(owner.getChildFragmentManager(), (String) null);
        return Unit.INSTANCE;
    }



    public OpenDatePickerAction(AllocAssetFragment owner) {
        super(1);
        this.owner = owner;
    }
}
