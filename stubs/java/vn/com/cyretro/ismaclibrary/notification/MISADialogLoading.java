/*
 * Stand-in for the loading dialog of the vendor library "iSMAC" (vn.com.cyretro.ismaclibrary),
 * which no package registry serves: a spinner that cannot be cancelled. show and dismiss are
 * Dialog's own (dismiss may be called from any thread).
 */
package vn.com.cyretro.ismaclibrary.notification;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

public class MISADialogLoading extends Dialog {
    public MISADialogLoading(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
