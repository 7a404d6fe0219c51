/*
 * Shows a paged list of location levels loaded by a LocationContract presenter, along with a
 * breadcrumb list of the chosen location and its parents and an optional list of recently chosen
 * locations. All three lists share one LocationSelectHandler class, built with indices 0, 1 and 2
 * so the handler can tell them apart. When a location is chosen, saveRecentLocation stores it in
 * the shared AllocationProcessActivity.state, returns to AllocAssetFragment, posts a
 * DateRangeHelper event and saves the recent list as JSON in AppPreferences. onViewCreated sets up
 * the lateinit views and adapters, and it must run before the other methods use them.
 */
package app.allocation.location

import app.base.adapters.BaseListAdapter
import allocation.process.LocationLevelResponse
import allocation.process2.AllocAssetFragment
import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.allocation.event.DateRangeHelper
import app.api.callback.PresenterContract
import app.api.callback.gone
import app.api.callback.onClick
import app.api.callback.visible
import app.asset.location.choose.ChooseLocationAdapter
import app.asset.location.choose.SelectedLocationAdapter
import app.base.BaseMvpFragment
import app.base.adapters.BaseViewHolder
import app.base.prefs.AppPreferences
import app.base.prefs.ItemListTypeToken
import com.google.gson.GsonBuilder
import app.ui.click.FormatUtils
import kotlinx.android.synthetic.main.fragment_choose_alloc_location.view.*
import org.greenrobot.eventbus.EventBus
import unnamed.LocationSelectHandler
import vn.com.cyretro.c.amisasset.R
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView
import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity

class ChooseLocationFragment : BaseMvpFragment<LocationView, LocationContract>(), LocationView {
    lateinit var locationAdapter: ChooseLocationAdapter
    private lateinit var adapterRecent: ChooseLocationAdapter
    private lateinit var adapterSelected: SelectedLocationAdapter
    @JvmField var showRecent: Boolean = true

    lateinit var rvLocation: ExtRecyclerView<LocationLevelResponse, BaseViewHolder>
    private var defaultLocation = LocationLevelResponse()
    private lateinit var recentLocation: ArrayList<LocationLevelResponse?>

    companion object {
        const val DEFAULT_INDEX = 0

        // Runs for a chosen location and takes the fragment as a parameter, because it needs the
        // fragment's host activity and recent list from a static context.
        @JvmStatic
        fun saveRecentLocation(
            fragment: ChooseLocationFragment,
            location: LocationLevelResponse?
        ) {
            // Clears the selected flag on the previously chosen location so that only the new one
            // stays marked; a null location leaves the state's locationLevel null.
            AllocationProcessActivity.state?.locationLevel?.selected = false
            AllocationProcessActivity.state?.locationLevel = location?.apply {
                selected = true

            }
            fragment.hostActivity.showFragment(
                AllocAssetFragment(),
                false, 1, AllocAssetFragment::class.java.name
            )

            val event = DateRangeHelper()
            EventBus.getDefault().post(event)

            //region Luu bo nho ghi
            fragment.recentLocation.add(0, location)
            if (fragment.recentLocation.isEmpty()) {
                AppPreferences.remove("CACHE_LOCATION_RECENT")
            } else {
                // Keep at most five recent locations, without duplicates
                val ids = HashSet<Int?>()
                val withoutDuplicates = ArrayList<LocationLevelResponse?>()
                fragment.recentLocation.forEach { item ->
                    if (ids.add(item?.locationID)) {
                        withoutDuplicates.add(item)
                    }
                }
                // Indices 0..4 keep the five most recent entries.
                val recents = if (withoutDuplicates.size > 5)
                    withoutDuplicates.slice(0..4)
                else withoutDuplicates
                val jsonString = FormatUtils.toJson(recents)
                AppPreferences.putString("CACHE_LOCATION_RECENT", jsonString)
            }
        }
    }

    override fun getStatusBarColor(): Int = R.layout.fragment_choose_alloc_location

    override val titleRes: Int
        get() = R.string.asset_location

    override val leftIconRes: Int
        get() = R.drawable.ic_nav_back


    override fun showsHeader(): Boolean = true

    override fun onBackClicked() = hostActivity.onBackPressed()

    /**
     * Clears the chosen location in the shared state, restarts paging and asks the presenter to
     * load locations with a null argument.
     */
    fun resetLocationList() {
        AllocationProcessActivity.state?.locationLevel = null
        rvLocation.resetPaging()
        (presenter as LocationContract).loadLocations(null)
    }

    override fun notifyDataChanged() {
        // Turns pull-to-refresh off once by dropping the callback and disabling the inner
        // SwipeRefreshLayout. Later calls see refreshEnabled and skip this step.
        if (rvLocation.refreshEnabled) {
            rvLocation.refreshCallback = null
            (rvLocation
                .findViewById<View>(R.id.swSwipeRefreshLayout) as SwipeRefreshLayout)
                .isEnabled = false
        }
    }

    /**
     * Walks parentLocation links upward from the chosen location. For example, C under B under A
     * gives the list C, B, A, and the breadcrumb then scrolls to its last entry, the top parent. A
     * null location gives a one-entry list holding null.
     */
    override fun showLocation(location: LocationLevelResponse?) {
        val listLocation = arrayListOf(location)
        var nextLocation = location
        while (nextLocation?.parentLocation != null) {
            val item = nextLocation.parentLocation

            listLocation.add(item)
            nextLocation = item
        }


        adapterSelected.replaceItems(
            listLocation
        )

        // The scroll is posted so that it runs after the adapter's new items are laid out.
        requireView().rvSelected.post {
            requireView().rvSelected.smoothScrollToPosition(
                listLocation.size - 1
            )
        }
    }

    override fun showLocations(locations: ArrayList<LocationLevelResponse>?) {
        // Clears every selected flag so that a reloaded page shows nothing as chosen.
        locations?.forEach {
            it?.selected = false
        }
        rvLocation.setData(locations)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvLocation =
            view.findViewById<View>(R.id.rvLocation) as ExtRecyclerView<LocationLevelResponse, BaseViewHolder>
        // Reads the saved recents with a lenient Gson parser. A missing preference or JSON that
        // fails to parse gives an empty list.
        recentLocation = AppPreferences.getString("CACHE_LOCATION_RECENT")?.let {
            try {
                GsonBuilder().apply { setLenient() }.create().fromJson<ArrayList<LocationLevelResponse?>>(
                    it,
                    ItemListTypeToken().type
                )
            } catch (e: Exception) {
                null
            }
        } ?: ArrayList()

        view.vSelector.onClick(OpenLocationsHandler(this))
        locationAdapter = ChooseLocationAdapter(
            hostActivity,
            null,
            LocationSelectHandler(0, this)
        )
        rvLocation.apply {
            setAdapter(locationAdapter as BaseListAdapter<LocationLevelResponse, BaseViewHolder>)
            hasFixedSize = true
            refreshCallback = RefreshAction(this@ChooseLocationFragment)
            setupRecyclerView()
        }
        adapterSelected = SelectedLocationAdapter(
            hostActivity,
            arrayListOf(
                defaultLocation
            ),
            LocationSelectHandler(1, this)
        )
        view.rvSelected.setHasFixedSize(true)
        view.rvSelected.adapter = adapterSelected

        // The visibility check only reads recentLocation and the views, so it can run before
        // adapterRecent exists.
        updateRecentVisibility()

        // adapterRecent is created only when there are saved recents and stays uninitialised
        // otherwise.
        if (recentLocation.isNotEmpty()) {
            adapterRecent =
                ChooseLocationAdapter(
                    hostActivity,
                    ArrayList(),
                    LocationSelectHandler(2, this)
                )
            adapterRecent.replaceItems(recentLocation)
            view.rvRecent.setHasFixedSize(true)
            view.rvRecent.adapter = adapterRecent
        }
        resetLocationList()
    }

    /**
     * Shows the recent list and its title only when showRecent is set and at least one recent
     * location exists.
     */
    fun updateRecentVisibility() {
        if (showRecent && recentLocation.isNotEmpty()) {
            requireView().rvRecent.visible()
            requireView().tvAllLocationRecent.visible()
        } else {
            requireView().rvRecent.gone()
            requireView().tvAllLocationRecent.gone()
        }
    }

    override fun createPresenter(): LocationContract = LocationPresenter()
}
