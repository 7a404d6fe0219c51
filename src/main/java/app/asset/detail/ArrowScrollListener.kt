/*
 * Shows or hides the top-arrow card of the asset detail screen each time the info list comes to
 * rest, hiding it only when the first row is fully visible.
 */
package app.asset.detail

import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.com.cyretro.c.amisasset.R

class ArrowScrollListener(private val fragment: AssetDetailFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val index: Int = AssetDetailFragment.defaultIndex
            // The cast assumes rvInfoAsset uses a LinearLayoutManager; any other layout manager
            // throws here.
            val findFirstCompletelyVisibleItemPosition: Int = (fragment.requireView().findViewById<RecyclerView>(R.id.rvInfoAsset)
                .layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            // When no row is fully visible the call returns -1, which falls to the else branch and
            // shows the arrow.
            if (findFirstCompletelyVisibleItemPosition == 0) {
                fragment.requireView().findViewById<CardView>(R.id.cvArrowTop).setVisibility(View.GONE)
            } else {
                fragment.requireView().findViewById<CardView>(R.id.cvArrowTop).setVisibility(View.VISIBLE)
            }
        }
    }
}
