/*
 * Singleton one-argument callback that casts its argument to Calendar, hands it to
 * FormatUtils.formatShortDate, ignores what that call returns and yields Unit;
 * RequestAllocationResponse passes it to its LazyDelegate.
 */
package allocation.process;

import app.ui.click.FormatUtils;
import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CalendarNormalizer extends Lambda implements Function1 {
    public static final CalendarNormalizer INSTANCE = new CalendarNormalizer();

    public CalendarNormalizer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        FormatUtils.formatShortDate((Calendar) obj, null, 1);
        return Unit.INSTANCE;
    }
}
