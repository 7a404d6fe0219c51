/*
 * Smooth-scrolls the scan screen's rvSelected list to its last item. The item count is read when
 * run executes rather than at construction, so with 3 selected items it scrolls to position 2.
 */
package app.allocation.detail.presenter;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.c.amisasset.R;

public final class RecyclerScrollRunnable implements Runnable {
    public final ScanScreenWrapper wrapper;

    public RecyclerScrollRunnable(ScanScreenWrapper scanScreenWrapper) {
        this.wrapper = scanScreenWrapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((RecyclerView) this.wrapper.screen.findViewCached(R.id.rvSelected)).smoothScrollToPosition(ScanScreen.getSelectedAdapter(this.wrapper.screen).getItemCount() - 1);
    }
}
