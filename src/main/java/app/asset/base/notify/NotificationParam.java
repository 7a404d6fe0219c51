/*
 * Carries four request values: an app code, a limit, a display number and a maximum date string.
 * The no-argument constructor supplies defaults, and the mask constructor chooses between caller
 * values and those same defaults field by field. The fields are public and mutable, and equals,
 * hashCode and toString all read the same four fields.
 */
package app.asset.base.notify;

import java.util.Calendar;
import java.util.Objects;

import app.ui.click.FormatUtils;

/**
 * Post params to request NewNotificationCount.
 */
public final class NotificationParam {
    public String AppCode;
    public int Limit;
    public int NumberDisplay;
    public String MaxDate;

    public NotificationParam(String AppCode, int Limit, int NumberDisplay, String MaxDate) {
        this.AppCode = AppCode;
        this.Limit = Limit;
        this.NumberDisplay = NumberDisplay;
        this.MaxDate = MaxDate;
    }

    public NotificationParam() {
        // MaxDate is taken from the current time when the object is built, so two default
        // instances built at different moments can be unequal.
        this("AMS", 20, 1, FormatUtils.formatDate(
            Calendar.getInstance(),
            "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"
        ));
    }

    /**
     * Bit n of mask set gives argument n the default of the no-argument constructor (1 AppCode, 2
     * Limit, 4 NumberDisplay, 8 MaxDate), so 15 is the same as new NotificationParam().
     */
    public NotificationParam(String AppCode, int Limit, int NumberDisplay, String MaxDate, int mask) {
        // As a worked case, mask 9 (bits 1 and 8) uses the default app code and the current time
        // but keeps the caller's Limit and NumberDisplay; bits above 8 change nothing.
        this((mask & 1) != 0 ? "AMS" : AppCode, (mask & 2) != 0 ? 20 : Limit, (mask & 4) != 0 ? 1 : NumberDisplay,
                (mask & 8) != 0 ? FormatUtils.formatDate(Calendar.getInstance(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ") : MaxDate);
    }

    @Override
    public boolean equals(Object o) {
        // A call with the same reference returns true at once; otherwise the other object must be
        // a NotificationParam whose strings match null-safely and whose ints are equal.
        if (this != o) {
            if (o instanceof NotificationParam) {
                NotificationParam other = (NotificationParam) o;
                if (Objects.equals(AppCode, other.AppCode) && Limit == other.Limit
                        && NumberDisplay == other.NumberDisplay && Objects.equals(MaxDate, other.MaxDate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31 and counts a null string as 0,
        // so objects that equals accepts get the same hash.
        int result = (((AppCode != null ? AppCode.hashCode() : 0) * 31 + Limit) * 31 + NumberDisplay) * 31;
        return result + (MaxDate != null ? MaxDate.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NotificationParam(AppCode=" + AppCode + ", Limit=" + Limit
                + ", NumberDisplay=" + NumberDisplay + ", MaxDate=" + MaxDate + ")";
    }
}
