package app.allocation.detail.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.c.amisasset.R;

/**
 * Watches the scan screen's list: when an asset joins it, rvSelected scrolls to the end once the
 * new row is laid out (RecyclerScrollRunnable).
 */
public final class ScanScreenWrapper extends RecyclerView.AdapterDataObserver {
    public final ScanScreen screen;

    public ScanScreenWrapper(ScanScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        View rvSelected = this.screen.findViewCached(R.id.rvSelected);
        if (rvSelected != null) {
            rvSelected.post(new RecyclerScrollRunnable(this));
        }
    }
}
