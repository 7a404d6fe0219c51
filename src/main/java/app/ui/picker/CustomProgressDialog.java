/*
 * Builds a centered, dimmed, title-less progress dialog that shows itself during construction and
 * then replaces its content with a custom layout. An empty message gives the loading state with
 * the spinner area visible. A non-empty message shows a done icon with that text instead.
 * setMessage later switches from the spinner to the done state with an animation, so one dialog
 * serves as both loader and completion notice. One cancelable flag drives back-press and
 * outside-touch cancelling together.
 */
package app.ui.picker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import vn.com.cyretro.c.amisasset.R;

public final class CustomProgressDialog extends ProgressDialog {
    /**
     * Kept so that setMessage can load the done animation.
     */
    public Context context;

    public CustomProgressDialog(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {

        super(context);

        try {
            this.context = context;
            // Color 0 is fully transparent, so only the custom layout's own background is drawn.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // It has to be requested before the content view is set below.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.setCancelable(cancelable);
            setCanceledOnTouchOutside(cancelable);
            setOnCancelListener(cancelListener);
            Window window = getWindow();
            if (window != null) {
                window.getAttributes().gravity = Gravity.CENTER;
                Window window2 = getWindow();
                if (window2 != null) {
                    WindowManager.LayoutParams attr = window2.getAttributes();
                    // Lightens the dim behind the dialog to 20 percent.
                    attr.dimAmount = 0.2f;
                    Window window3 = getWindow();
                    if (window3 != null) {
                        window3.setAttributes(attr);
                        super.setCancelable(cancelable);
                        setCanceledOnTouchOutside(cancelable);
                        // The dialog must be showing before setContentView, because ProgressDialog
                        // builds its own layout during its first show and that would replace a
                        // layout set earlier.
                        show();
                        setContentView(R.layout.progress_dialog);
                        RelativeLayout blade;
                        ImageView iv;
                        TextView tgs;
                        // Empty message gives the loading state. Otherwise the done icon and
                        // message appear at once and the spinner is never shown.
                        if (message.length() == 0) {
                            blade = (RelativeLayout) findViewById(R.id.rlCustomProgress);
                            blade.setVisibility(View.VISIBLE);
                            iv = (AppCompatImageView) findViewById(R.id.ivCustomProgressDone);
                            iv.setVisibility(View.GONE);
                        } else {
                            blade = (RelativeLayout) findViewById(R.id.rlCustomProgress);
                            blade.setVisibility(View.GONE);
                            iv = (AppCompatImageView) findViewById(R.id.ivCustomProgressDone);
                            iv.setVisibility(View.VISIBLE);
                            tgs = (AppCompatTextView) findViewById(R.id.tvCustomProgressMessage);
                            tgs.setText(message);
                        }
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    throw new NullPointerException();
                }
            } else {
                throw new NullPointerException();
            }
        } catch (Exception e) {

            // Setup errors are logged rather than thrown, so construction always returns. An
            // exception without a message leaves no log line.
            String message2 = e.getMessage();
            if (message2 != null) {
                Log.e("CustomProgressDialog", message2);
            }

        }
    }

    /**
     * Keeps outside-touch cancelling in step with back-press cancelling.
     */
    @Override
    public void setCancelable(boolean cancelable) {

        super.setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    public void setMessage(@Nullable CharSequence message) {

        // The base ProgressDialog message handling is not used. A null or empty message is ignored
        // and the spinner keeps running. Otherwise the spinner is hidden, the done icon is shown
        // and animated, and the text is set, with each view looked up again by id.
        if (!(message == null || message.length() == 0)) {
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim_done);
            ImageView ivCustomProgressDone = (AppCompatImageView) findViewById(R.id.ivCustomProgressDone);
            ivCustomProgressDone.setVisibility(View.VISIBLE);
            RelativeLayout load = (RelativeLayout) findViewById(R.id.rlCustomProgress);
            load.setVisibility(View.GONE);
            ((AppCompatImageView) findViewById(R.id.ivCustomProgressDone)).startAnimation(anim);
            TextView tvCustomProgressMessage = (AppCompatTextView) findViewById(R.id.tvCustomProgressMessage);
            tvCustomProgressMessage.setText(message);
            ((AppCompatTextView) findViewById(R.id.tvCustomProgressMessage)).invalidate();
        }
    }
}
