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
import app.base.adapters.ExtRecyclerViewHolder
import app.ui.click.FormatUtils
import vn.com.cyretro.c.amisasset.R
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView
import vn.com.cyretro.c.amisasset.customview.searchview.SearchView
import z0.a.a.c
import z0.a.a.m

/**
 * Asset list screen. Sort order and filter live here; each request sends the current row count as
 * the offset plus the sort order and filter.
 */
class AssetFragment : BaseMvpFragment<AssetListContract.View, AssetListContract.Presenter>(),
    AssetListContract.View {

    companion object {
        const val DEFAULT_SORT_INDEX = 0
    }

    private var assetAdapter: AssetAdapter? = null
    private lateinit var rvAsset: ExtRecyclerView<Asset, ExtRecyclerViewHolder>

    private var filter = AssetFilterModel()
    private var sortType = SortOrder.AZ

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvAsset = view.findViewById<View>(R.id.rvAsset) as ExtRecyclerView<Asset, ExtRecyclerViewHolder>

        assetAdapter = AssetAdapter(hostActivity, null, OpenDetailListener(this))
        rvAsset.setAdapter(assetAdapter)
        // Load-more and refresh share one action type, told apart only by the first argument, 0 or
        // 1.
        rvAsset.callMore = ScanFragmentAction(0, this)
        rvAsset.callRefresh = ScanFragmentAction(1, this)
        rvAsset.setupRecyclerView()

        requireView().findViewById<LinearLayout>(R.id.lnSort).onClick(SortToggleListener(this))
        requireView().findViewById<SearchView>(R.id.svSearchView).queryListener =
            SearchSubmitListener(this)
        requireView().findViewById<LinearLayout>(R.id.lnFilter).onClick(FilterClickListener(this))

        // init views
        updateSortText()
        requireView().findViewById<AppCompatTextView>(R.id.tvFilter).text = getString(R.string.filter)

        // The list is cleared before requesting, so the offset read in requestAssets comes from an
        // emptied list.
        resetAssets()

        if (!c.b().f(this)) {
            c.b().k(this)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_asset
    }

    override fun getTitleRes(): Int {
        return R.string.asset_title
    }

    override fun showsHeader(): Boolean {
        return false
    }

    override fun createPresenter(): AssetListContract.Presenter {
        return AssetListPresenter()
    }

    override fun onDestroyView() {

        super.onDestroyView()

    }

    /**
     * The filter JSON is sent only when at least one field is non-empty; otherwise an empty string
     * goes to the presenter.
     */
    private fun requestAssets() {

        // The search text is copied in before counting, so a non-empty query alone makes the
        // filter count as active.
        filter.assetName = requireView().findViewById<SearchView>(R.id.svSearchView).query
        (presenter as AssetListContract.Presenter).loadAssets(
            rvAsset.itemCount,
            sortType,
            if (countActiveFilters() > 0) FormatUtils.toJson(filter) else ""
        )

    }

    /**
     * Counts fields that are neither null nor empty. For example, a name "pump" plus a location
     * code gives 2.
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

    private fun updateSortText() {

        requireView().findViewById<AppCompatTextView>(R.id.tvSort).text = getString(sortType.labelRes)

    }

    /**
     * Replaces the whole filter and only recolours the filter button, primary colour if any field
     * is set and gray otherwise. It does not reload. With no context the colour falls back to 0.
     */
    fun applyFilter(f: AssetFilterModel) {

        this.filter = f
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
            FormatUtils.formatNumber(count)
        )

    }

    override fun showAssets(list: ArrayList<Asset>) {

        rvAsset.setData(list)

    }

    private fun resetAssets() {

        rvAsset.clearData()
        // The total stays blank until showCount reports a new value.
        requireView().findViewById<AppCompatTextView>(R.id.tvTotalAsset).text = ""
        requestAssets()

    }

    /**
     * Any FilterState event drops every filter and reloads from the start. The current search
     * query is still re-read in requestAssets, so it survives.
     */
    @m
    fun onEvent(event: FilterState) {

        applyFilter(AssetFilterModel())
        resetAssets()

    }
}
