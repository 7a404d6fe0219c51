/*
 * Builds a toast from a custom layout. It inflates the view, puts the message in its text view,
 * picks a background drawable from the toast type's ordinal and an icon from the type's own
 * resource, then places the toast at the top with a small vertical offset. Any exception during
 * this setup is caught and logged, so construction never throws and the toast keeps whatever parts
 * were set before the error.
 */
package app.ui.toast;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.asset.enums.ToastType;

import vn.com.cyretro.c.amisasset.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class CustomToast extends Toast {
    public CustomToast(Context context, CharSequence message, ToastType type, int duration) {
        super(context);
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(type, "type");

        try {
            // Inflated with no parent, so the layout's root params are not resolved against a
            // container.
            this.setView(LayoutInflater.from(context).inflate(R.layout.custom_toast, null));
            View messageRoot = this.getView();
            if (messageRoot != null) {
                AppCompatTextView messageView = (AppCompatTextView) messageRoot.findViewById(R.id.tvCustomToastMessage);
                if (messageView != null) {
                    messageView.setText(message);
                }
            }

            View backgroundRoot = this.getView();
            if (backgroundRoot != null) {
                int backgroundRes;
                // Backgrounds follow the declaration order of ToastType.
                switch (type.ordinal()) {
                    case 0:
                        backgroundRes = R.drawable.bg_toast_normal;
                        break;
                    case 1:
                        backgroundRes = R.drawable.bg_toast_success;
                        break;
                    case 2:
                        backgroundRes = R.drawable.bg_toast_warning;
                        break;
                    case 3:
                        backgroundRes = R.drawable.bg_toast_error;
                        break;
                    default:
                        // A ToastType with more than four constants ends up here; the exception is
                        // caught below, so the message is set but there is no background or icon.
                        throw new NoWhenBranchMatchedException();
                }

                backgroundRoot.setBackgroundResource(backgroundRes);
            }

            View iconRoot = this.getView();
            if (iconRoot != null) {
                AppCompatImageView iconView = (AppCompatImageView) iconRoot.findViewById(R.id.ivCustomToastIcon);
                iconView.setImageResource(type.iconRes);
            }

            int offset = context.getResources().getDimensionPixelOffset(R.dimen.padding_small);
            this.setDuration(duration);
            // 48 is Gravity.TOP; the x offset is 0 and the y offset is the padding_small dimension
            // in pixels.
            this.setGravity(48, 0, offset);
        } catch (Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");

            // Logging is wrapped in its own try, so a failure while printing or logging is itself
            // only logged; a null message is logged as an empty string.
            try {
                e.printStackTrace();
                String errorMessage = e.getMessage();
                Log.e("Error", errorMessage != null ? errorMessage : "");
            } catch (Exception e1) {
                String errorMessage = e1.getMessage();
                Log.e("Error Exception", errorMessage != null ? errorMessage : "");
            }

        }
    }
}
