package app.base;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import vn.com.cyretro.c.amisasset.R;

import w0.p.c.h;

/**
 * Acts only once the dialog is shown and design_bottom_sheet exists; if the frame is missing,
 * nothing changes.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final s0.j.a.c.h.b dialog;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        FrameLayout frameLayout = (FrameLayout) this.dialog.findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
            h.b(behavior, "BottomSheetBehavior.from<View?>(it)");
            behavior.s = true;
            behavior.L(3);
        }
    }

	public BottomSheetShowListener(s0.j.a.c.h.b dialog) {
		this.dialog = dialog;
	}
    
    
}
