/*
 * Forwards a swipe-to-refresh gesture to the fragment's onRefresh after hiding the spinner.
 */
package app.base;

import android.view.LayoutInflater;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SwipeRefreshLayout refreshLayout;
    public final BaseListFragment fragment;

    public RefreshListener(SwipeRefreshLayout swipeRefreshLayout, BaseListFragment aHostFragment, LayoutInflater inflater) {
        this.refreshLayout = swipeRefreshLayout;
        this.fragment = aHostFragment;
    }

    @Override
    public final void onRefresh() {
        // The spinner is hidden before the reload starts, so it is not shown during the reload
        // unless the fragment sets it again.
        this.refreshLayout.setRefreshing(false);

        fragment.onRefresh();
    }
}
