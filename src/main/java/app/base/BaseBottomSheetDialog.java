/*
 * Base for bottom sheet fragments. The dialog it creates gets a BottomSheetShowListener that
 * expands the sheet on show. Views found by id are cached in a map that is emptied when the view
 * is destroyed.
 */
package app.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

public abstract class BaseBottomSheetDialog extends BaseBottomSheetFragment {
    

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(dialog));
        return dialog;
    }

    

    /**
     * Maps a view id to its View; created lazily by findViewCached.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        
        // A cached null looks the same as a miss, so an id that is not in the layout is searched
        // again on each call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // With no view yet, or after it is destroyed, this returns null and caches nothing.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
