package app.ui.picker;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.archit.calendardaterangepicker.customviews.DateRangeMonthView;

import java.util.Calendar;
import java.util.HashMap;

import app.base.BaseBottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.com.cyretro.c.amisasset.R;

/**
 * Bottom sheet that lets the user pick one date and closes as soon as one is picked.
 */
public final class DateRangePickerDialog extends BaseBottomSheetDialog {

    public final int layoutResId;

    public Calendar currentMonth;
    public Function1<? super Calendar, Unit> dateSelectedListener;

    // Default-argument constructor: bit 0 of the mask selects the default layout.
    public DateRangePickerDialog(int layoutResId, int defaultsMask) {
        this.layoutResId = (defaultsMask & 1) != 0 ? R.layout.dialog_bottom_choose_date : layoutResId;
    }

    public HashMap _$_findViewCache;


    @Override
    public int getStatusBarColor() {
        return this.layoutResId;
    }

    @Override
    public void onViewCreated(@NonNull  View view, @Nullable Bundle state) {
        super.onViewCreated(view, state);
        // DateRangeMonthView.g = 2: a static setting of the obfuscated calendar build that 2.0.0 has no
        // counterpart for; single-date picking comes from the listener below, which closes on the first date.
        DateRangeCalendarView dcvCalendar = (DateRangeCalendarView) findViewCached(R.id.dcvCalendar);
        Calendar startDate = this.currentMonth;
        // A null currentMonth opens the calendar on today's month.
        if (startDate == null) {
            startDate = Calendar.getInstance();
        }
        dcvCalendar.setCurrentMonth(startDate);

        DateRangeCalendarView calendarView = (DateRangeCalendarView) findViewCached(R.id.dcvCalendar);
        DateRangeCalendarView controller = calendarView;
        // This gets the field itself, not the fallback above, so it is null when currentMonth was
        // never set.
        // 2.0.0 has no public setter for the start date alone: the date is selected as a one-day range
        // (start = end), and a null currentMonth clears the selection as before.
        if (this.currentMonth != null) controller.setSelectedDateRange(this.currentMonth, this.currentMonth);
        else controller.resetAllSelectedViews();
        ((DateRangeCalendarView) findViewCached(R.id.dcvCalendar)).setCalendarListener(new com.archit.calendardaterangepicker.customviews.CalendarListener() {

            @Override
            public void onFirstDateSelected(@NonNull  Calendar startDate) {

                Function1<? super Calendar, Unit> dateSelectedListener = DateRangePickerDialog.this.dateSelectedListener;
                if (dateSelectedListener != null) {
                    dateSelectedListener.invoke(startDate);
                }
                DateRangePickerDialog.this.dismiss();
            }

            @Override
            public void onDateRangeSelected(@NonNull  Calendar startDate, @NonNull  Calendar endDate) {
                // Only a single picked date is handled.
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy and must not be reused.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }


    @Override
    public View findViewCached(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }


    /**
     * Mask 0 keeps the layout passed in, which here is the default one anyway.
     */
    public DateRangePickerDialog() {
        this(R.layout.dialog_bottom_choose_date, 0);
    }

}
