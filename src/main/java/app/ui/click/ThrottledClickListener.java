/*
 * Click listener that blocks repeat taps on a view for 300 ms and then runs a Kotlin callback with
 * the clicked view. Exceptions from the callback are caught and logged instead of reaching the
 * click dispatch.
 */
package app.ui.click;

import android.util.Log;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ThrottledClickListener
        implements View.OnClickListener {
    public final Function1 listener;
    public final View view;

    public ThrottledClickListener(View view, Function1 listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Ignore further clicks for 300 ms
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ThrottledClickListener.this.view.setClickable(true);
                }
            }, 300L);
            this.view.setClickable(false);
            Function1 listener = this.listener;
            Intrinsics.checkExpressionValueIsNotNull(view, "it");
            listener.invoke(view);
        } catch (Exception e) {
            // Logs under the tag Error with the exception message, or with an empty string when
            // the message is null.
            String fallback = "";
            Intrinsics.checkParameterIsNotNull(e, "e");
            try {
                e.printStackTrace();
                String message = e.getMessage();
                Log.e("Error", message == null ? fallback : message);
            } catch (Exception e2) {
                String message2 = e2.getMessage();
                if (message2 != null) {
                    fallback = message2;
                }
                Log.e("Error Exception", fallback);
            }
        }
    }
}
