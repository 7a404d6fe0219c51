/*
 * Hosts the paged, searchable, sortable asset list, wiring its recycler, sort, search and filter
 * controls to listener objects and turning the current query, sort order and filter into presenter
 * requests. Every load goes through requestAssets, which passes the list's current item count as
 * the paging offset, so resetAssets resets paging before it requests. The filter is sent as JSON
 * only when at least one of its six fields is non-empty. While its view exists the fragment is
 * registered on the default EventBus, and a FilterState event clears the filter and reloads.
 */
package app.asset.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import allocation.process.Asset
import app.allocation.event.FilterState
import app.api.callback.onClick
import app.asset.enums.SortOrder
import app.asset.filter.AssetFilterModel
import app.asset.list.item.AssetAdapter
import app.base.BaseMvpFragment
import app.base.adapters.BaseViewHolder
import app.ui.click.FormatUtils
import app.ui.click.formatNumber
import vn.com.cyretro.c.amisasset.R
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView
import vn.com.cyretro.c.amisasset.customview.searchview.SearchView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ScanFragmentAction

class AssetFragment : BaseMvpFragment<AssetListView, AssetListContract>(),
    AssetListView {

    companion object {
        const val DEFAULT_SORT_INDEX = 0
    }

    private var assetAdapter: AssetAdapter? = null
    private lateinit var rvAsset: ExtRecyclerView<Asset, BaseViewHolder>

    /**
     * Read by requestAssets and countActiveFilters and replaced as a whole by applyFilter.
     */
    @JvmField var filter = AssetFilterModel()
    /**
     * Current sort order, passed to every load and shown by updateSortText.
     */
    @JvmField var sortType = SortOrder.AZ

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvAsset = view.findViewById<View>(R.id.rvAsset) as ExtRecyclerView<Asset, BaseViewHolder>

        assetAdapter = AssetAdapter(hostActivity, null, OpenDetailListener(this) as (Asset) -> Unit)
        rvAsset.setAdapter(assetAdapter!!)
        // The same action type serves both callbacks, with code 0 for load-more and 1 for refresh.
        rvAsset.loadMoreCallback = ScanFragmentAction(0, this) as () -> Unit
        rvAsset.refreshCallback = ScanFragmentAction(1, this) as () -> Unit
        rvAsset.setupRecyclerView()

        requireView().findViewById<LinearLayout>(R.id.lnSort).onClick(SortToggleListener(this) as (View) -> Unit)
        requireView().findViewById<SearchView>(R.id.svSearchView).queryListener =
            SearchSubmitListener(this) as (String) -> Unit
        requireView().findViewById<LinearLayout>(R.id.lnFilter).onClick(FilterClickListener(this) as (View) -> Unit)

        // init views
        updateSortText()
        requireView().findViewById<AppCompatTextView>(R.id.tvFilter).text = getString(R.string.filter)

        // The first load runs here, after the adapter and callbacks are set up.
        resetAssets()

        // The check keeps a second registration from being made, which EventBus would reject with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun getStatusBarColor(): Int {
        return R.layout.fragment_asset
    }

    override val titleRes: Int get() {
        return R.string.asset_title
    }

    override fun showsHeader(): Boolean {
        return false
    }

    override fun createPresenter(): AssetListContract {
        return AssetListPresenter()
    }

    override fun onDestroyView() {

        // Pairs with the registration in onViewCreated so events stop once the view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()

    }

    fun requestAssets() {

        // The search text is copied into the filter first, so a non-empty query on its own makes
        // the filter count above zero and sends the JSON.
        filter.assetName = requireView().findViewById<SearchView>(R.id.svSearchView).query
        (presenter as AssetListContract).loadAssets(
            rvAsset.getItemCount(),
            sortType,
            if (countActiveFilters() > 0) FormatUtils.toJson(filter) else ""
        )

    }

    /**
     * For example, with assetName "pc", a locationCode set and the other four null or empty, the
     * count is 2.
     */
    private fun countActiveFilters() : Int {
        val s = listOf(
            filter.assetName,
            filter.assetStatusId,
            filter.assetTypeId,
            filter.locationCode,
            filter.managementUnitCode,
            filter.usedOrganizationUnitCode
        )
        return s.count { t -> !t.isNullOrEmpty() }

    }

    fun updateSortText() {

        requireView().findViewById<AppCompatTextView>(R.id.tvSort).text = getString(sortType.labelRes)

    }

    fun applyFilter(f: AssetFilterModel) {

        this.filter = f
        // The filter icon and label are tinted primary when any field is set and gray otherwise;
        // with no context the color is 0.
        val colorRes = if (countActiveFilters() > 0) R.color.colorPrimary else R.color.textGray
        requireView().findViewById<AppCompatImageView>(R.id.ivFilter).setColorFilter(
            context?.resources?.getColor(colorRes) ?: 0
        )
        requireView().findViewById<AppCompatTextView>(R.id.tvFilter).setTextColor(
            context?.resources?.getColor(colorRes) ?: 0
        )

    }

    override fun showCount(count: Int?) {

        requireView().findViewById<AppCompatTextView>(R.id.tvTotalAsset).text = getString(
            R.string.template_total_asset,
            count.formatNumber()
        )

    }

    override fun showAssets(list: ArrayList<Asset>) {

        rvAsset.setData(list)

    }

    /**
     * Paging is reset and the total cleared before requesting, so the offset read in requestAssets
     * reflects the reset list.
     */
    fun resetAssets() {

        rvAsset.resetPaging()
        requireView().findViewById<AppCompatTextView>(R.id.tvTotalAsset).text = ""
        requestAssets()

    }

    /**
     * A fresh model turns the indicators gray, though requestAssets then copies the current search
     * text back into the filter.
     */
    @Subscribe
    fun onEvent(event: FilterState) {

        applyFilter(AssetFilterModel())
        resetAssets()

    }
}
