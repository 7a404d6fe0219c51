/*
 * Static helpers that turn calendars and numbers into display text, parse timestamp strings back
 * into calendars, and serialize objects to JSON. Failures inside the formatting and parsing are
 * caught and replaced by a fallback: an empty string for dates, "0" for numbers, and null for
 * parsing and JSON. formatShortDate and formatNumber take a bit mask in which each set bit swaps
 * the matching argument for a built-in default before any work is done.
 */
package app.ui.click;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

import com.google.gson.GsonBuilder;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FormatUtils {
    public static final int NONE;

    /**
     * Formats the calendar's time with a SimpleDateFormat for the default locale. A null calendar
     * gives an empty string, and so does a pattern that SimpleDateFormat rejects. A null pattern
     * throws before either check.
     */
    public static final String formatDate(Calendar calendar, String pattern) {
        Intrinsics.checkParameterIsNotNull(pattern, "pattern");
        Date date;
        if (calendar != null) {
            date = calendar.getTime();
        } else {
            date = null;
        }
        Intrinsics.checkParameterIsNotNull(pattern, "pattern");
        if (date != null) {
            try {
                return new SimpleDateFormat(pattern).format(date);
            } catch (Exception e) {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Only bit 1 of the mask is read. When it is set, the pattern argument is ignored and
     * dd/MM/yyyy is used, so mask 1 with pattern "HH:mm" still yields day/month/year. Any other
     * mask keeps the caller's pattern.
     */
    public static String formatShortDate(Calendar calendar, String pattern, int mask) {
        String datePattern;
        if ((mask & 1) != 0) {
            datePattern = "dd/MM/yyyy";
        } else {
            datePattern = pattern;
        }
        return formatDate(calendar, datePattern);
    }

    /**
     * Builds a DecimalFormat from the pattern and the symbols of the given language, with exactly
     * fractionDigits decimals: 0 rounds to a whole number and 2 always shows two decimals. A null
     * number is formatted as 0.0. Any exception, such as a malformed pattern, returns the plain
     * text "0" with no span.
     */
    public static CharSequence formatNumber(Number number, String pattern, int fractionDigits, String language, boolean parentheses, int mask) {
        DecimalFormatSymbols decimalFormatSymbols;
        // Each mask bit selects the default value of one argument
        if ((mask & 1) != 0) {
            pattern = "#,###";
        }
        if ((mask & 2) != 0) {
            fractionDigits = 0;
        }
        if ((mask & 4) != 0) {
            language = "vi";
        }
        if ((mask & 8) != 0) {
            parentheses = false;
        }
        Intrinsics.checkParameterIsNotNull(pattern, "pattern");
        Intrinsics.checkParameterIsNotNull(language, "language");
        try {
            Intrinsics.checkParameterIsNotNull(language, "language");
            decimalFormatSymbols = new DecimalFormatSymbols(new Locale(language));
            DecimalFormat decimalFormat = new DecimalFormat(pattern, decimalFormatSymbols);
            decimalFormat.setMinimumFractionDigits(fractionDigits);
            decimalFormat.setMaximumFractionDigits(fractionDigits);
            // Parentheses replace the minus sign only for a negative value and only when
            // requested. For example, -1234.6 with the default mask values and parentheses true
            // rounds to 1235, grouped in the locale's style and wrapped in parentheses.
            if ((number != null ? number.doubleValue() : 0.0d) < 0.0d && parentheses) {
                decimalFormat.setNegativePrefix("(");
                decimalFormat.setNegativeSuffix(")");
            }
            String format = decimalFormat.format(number != null ? number.doubleValue() : 0.0d);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
            CharSequence result = spannableStringBuilder;
            // A negative value is colored red across the whole text, with or without parentheses.
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
            // take the color. The color is resolved through the application instance.
            if ((number != null ? number.doubleValue() : 0.0d) < 0.0d) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(MisaApplication.Companion.getInstance(), R.color.textRed)), 0, spannableStringBuilder.length(), 33);
            }
            return result;
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Returns null for null or empty text and when no pattern matches. SimpleDateFormat.parse
     * accepts a matching prefix and ignores the rest, so the patterns go from most to least
     * detailed. If the seconds-only pattern came first, it would also accept text with
     * milliseconds or an offset and silently drop them.
     */
    public static final Calendar parseDate(String str) {
        Iterable patterns = CollectionsKt.listOf(new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss"});
        Calendar calendar = null;
        boolean isEmpty = str == null || str.length() == 0;
        if (!isEmpty) {
            Iterator it = patterns.iterator();

            // Returns the first pattern that parses the text
            while (true) {
                if (!it.hasNext()) {
                    break;
                }

                String pattern = (String) it.next();
                Intrinsics.checkParameterIsNotNull(pattern, "pattern");
                try {
                    boolean empty;
                    if (str == null || str.length() == 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }

                    // A parse failure leaves date null, which keeps parsed null and moves the loop
                    // on to the next pattern.
                    Calendar parsed = null;
                    if (!empty) {
                        Intrinsics.checkParameterIsNotNull(pattern, "pattern");
                        Date date = null;
                        if (!(str == null || str.length() == 0)) {
                            try {
                                date = new SimpleDateFormat(pattern).parse(str);
                            } catch (Exception e) {
                                date = null;
                            }
                        }
                        if (date != null) {
                            // The returned calendar uses the default time zone and locale, with
                            // the parsed instant set into it.
                            Calendar instance = Calendar.getInstance();
                            Intrinsics.checkExpressionValueIsNotNull(instance, "calendar");
                            instance.setTime(date);
                            parsed = instance;
                        }
                    }

                    if (parsed != null) {
                        calendar = parsed;
                        break;
                    }
                } catch (Exception e2) {
                }
            }
        }

        return calendar;
    }

    /**
     * Returns null for a null object and when Gson throws while serializing. Otherwise it returns
     * the output of a Gson built with lenient mode set.
     */
    public static final String toJson(Object obj) {
        String json = null;
        if (obj == null) {
            return null;
        }
        try {
            GsonBuilder builder = new GsonBuilder();
            builder.setLenient();
            return builder.create().toJson(obj);
        } catch (Exception e) {
            return json;
        }
    }

    static {
        // Compiles an address-shaped pattern (a local part, an @, then one or more dot-separated
        // labels) and checks that the result is non-null.
        NONE = 0;
        Intrinsics.checkExpressionValueIsNotNull(Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"),
                "Pattern\n    .compile(\n  \u20269\\\\-]{0,25}\" + \")+\"\n    )");
    }
}
