/*
 * Expands a bottom sheet fully when its dialog is shown. It finds the sheet container by the
 * Material design_bottom_sheet id, sets its behavior to skip the collapsed state, and sets state
 * 3, which is BottomSheetBehavior.STATE_EXPANDED.
 */
package app.base;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import vn.com.cyretro.c.amisasset.R;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        FrameLayout frameLayout = (FrameLayout) this.dialog.findViewById(R.id.design_bottom_sheet);
        // If the container is not found, the sheet keeps its default behavior.
        if (frameLayout != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
            Intrinsics.checkExpressionValueIsNotNull(behavior, "BottomSheetBehavior.from<View?>(it)");
            // Skipping collapse makes a drag down hide the sheet instead of stopping at the peek
            // height.
            behavior.setSkipCollapsed(true);
            behavior.setState(3);
        }
    }

	public BottomSheetShowListener(BottomSheetDialog dialog) {
		this.dialog = dialog;
	}
    
    
}
