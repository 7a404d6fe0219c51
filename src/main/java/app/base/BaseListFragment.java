/*
 * Base list fragment whose content sits inside a SwipeRefreshLayout. onCreateView inflates a
 * shared frame, applies top and bottom safe-area insets, and adds a new SwipeRefreshLayout that
 * wraps the layout from getStatusBarColor and fills the container. A pull goes through
 * RefreshListener, which hides the spinner and calls the abstract onRefresh. Views found by id are
 * cached and the cache is cleared on view destruction.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;

import app.api.callback.PresenterContract;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.SafeAreaLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment with swipe-to-refresh layout
 *
 */
public abstract class BaseListFragment<V, P extends PresenterContract<V>> extends BaseMvpFragment<V, P> {

    /**
     * Called by RefreshListener after the spinner has already been hidden.
     */
    public abstract void onRefresh();

    public SwipeRefreshLayout swipeRefreshLayout;
    public boolean refreshEnabled = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        final View view = inflater.inflate(R.layout.layout_base_fragment, container, false);
        final LinearLayout container2 =  view.findViewById(R.id.lnViewBaseFragment);
        // Insets are set on the container as BaseFragment sets them.
        final SafeAreaLayout safeArea = view.findViewById(R.id.safeArea);
        safeArea.setTop(hasTopInset());
        safeArea.setBottom(hasBottomInset());

        // A new SwipeRefreshLayout is built on each onCreateView, replacing the reference from any
        // earlier view.
        swipeRefreshLayout = new SwipeRefreshLayout(requireContext(), null);
        // The content is inflated without a parent, so its root layout params are replaced by
        // MATCH_PARENT (-1) in both directions.
        swipeRefreshLayout.addView(inflater.inflate(getStatusBarColor(), null), new ViewGroup.LayoutParams(-1, -1));
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(swipeRefreshLayout, this, inflater));

        container2.addView(swipeRefreshLayout, new ViewGroup.LayoutParams(-1, -1));
        return view;
    }


    /**
     * Hides BaseMvpFragment.views. Both cache methods are overridden here, so only this map is
     * used by instances of this class.
     */
    public HashMap views;

    @Override
    public void clearViewCache() {
        if (views != null) views.clear();
    }

    @Override
    public View findViewCached(int i) {
        if (this.views == null) {
            this.views = new HashMap();
        }
        View view = (View) this.views.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.views.put(Integer.valueOf(i), view);
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        // super already detaches the presenter and clears this cache through the override;
        // clearing again changes nothing.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);


    }


}
