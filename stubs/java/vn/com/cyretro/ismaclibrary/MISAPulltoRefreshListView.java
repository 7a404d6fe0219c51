/*
 * Stand-in for the pull-to-refresh list of the vendor library "iSMAC" (vn.com.cyretro.ismaclibrary),
 * which no package registry serves: a ListView that, pulled down from its top by more than a set
 * distance, calls its refresh listener until onRefreshComplete. Only the members the app calls.
 */
package vn.com.cyretro.ismaclibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MISAPulltoRefreshListView extends ListView {
    public interface OnRefreshListener {
        void onRefresh();
    }

    /** How far (in dp) the list must be pulled down to refresh. */
    private static final int PULL_DP = 64;

    private OnRefreshListener onRefreshListener;
    private boolean lockScrollWhileRefreshing;
    private boolean refreshing;
    private float downY = -1;

    public MISAPulltoRefreshListView(Context context) {
        super(context);
    }

    public MISAPulltoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setLockScrollWhileRefreshing(boolean lock) {
        this.lockScrollWhileRefreshing = lock;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Ends the refresh the listener was called for. */
    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing && lockScrollWhileRefreshing) return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = atTop() ? event.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && event.getY() - downY > PULL_DP * getResources().getDisplayMetrics().density) {
                    refreshing = true;
                    if (onRefreshListener != null) onRefreshListener.onRefresh();
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private boolean atTop() {
        return getChildCount() == 0 || getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop();
    }
}
