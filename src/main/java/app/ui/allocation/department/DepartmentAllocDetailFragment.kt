/*
 * Shows one department's allocation detail: header fields from the organization unit, a paged list
 * of assets already allocated, and a collapsible list of suggested allocations from the norm
 * response. On creation the presenter receives AllocationProcessActivity.pendingData as its unit.
 * onRefresh then resets paging and suggestions, clears the count labels and requests assets and
 * norms, whose results arrive through showAssets and showNorm. Choosing assets stores the unit id
 * on AllocationProcessActivity before ScanScreen is shown.
 */
package app.ui.allocation.department

import app.base.adapters.BaseListAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.api.callback.PresenterContract
import app.api.callback.gone
import app.api.callback.onClick
import app.api.callback.toggleVisibility
import app.api.callback.visible
import app.base.BaseListFragment
import app.allocation.detail.adapter2.AllocationSuggestionAdapter
import app.allocation.detail.adapter2.EmployeeAllocationDetailAdapter
import app.ui.click.formatNumber
import kotlinx.android.synthetic.main.fragment_department_alloc_detail.*
import vn.com.cyretro.c.amisasset.R
import app.base.adapters.BaseViewHolder
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView
import allocation.process.Asset
import app.allocation.detail.presenter.ScanScreen
import allocation.process.OrganizationUnitResponse
import allocation.process.RequestAllocationNormResponse
import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity

class DepartmentAllocDetailFragment : BaseListFragment<AllocationView, AllocationContract>(), AllocationView {

    lateinit var assetAllocatedAdapter: EmployeeAllocationDetailAdapter
    lateinit var assetSuggestionAdapter: AllocationSuggestionAdapter
    private lateinit var rvAsset: ExtRecyclerView<Asset, BaseViewHolder>
    private var showPending = false
    private var isSuggestionCollapsed = false

    override fun showAllocation(department: OrganizationUnitResponse?) {
        // A null department leaves the header views as they were.
        department ?: return
        tvDepartmentName.text = department.organizationUnitName
        tvDepartmentCode.text = department.organizationUnitCode
        tvOrganization.text = department.organizationUnitParentName
        // The template is filled with the employee code and then the name.
        tvEmployeeSuggestion.text =
                getString(
                        R.string.template_request_allocation_employee,
                        department.employeeCode,
                        department.employeeName
                )
    }

    @SuppressLint("SetTextI18n")
    override fun showNorm(normResponse: RequestAllocationNormResponse?) {
        val suggestions = normResponse?.requestAllocationDetails
        // With no suggestions, the collapse row, the list and the divider are all hidden.
        if (suggestions.isNullOrEmpty()) {
            lnAllocSuggestionCollapse.gone()
            rvAssetSuggestion.gone()
            viewLineSuggestion.gone()
        } else {
            lnAllocSuggestionCollapse.visible()
            rvAssetSuggestion.visible()
            viewLineSuggestion.visible()
            // For example, 5 suggestions show "(5)", formatted through formatNumber.
            tvAllocSuggestion.text = "(${normResponse?.requestAllocationDetails?.size.formatNumber()})"

            // With isSuggestionCollapsed false, every suggestion is marked pending. The flag is
            // applied before the items reach the adapter.
            suggestions.forEach { it?.isPending = !isSuggestionCollapsed }
            assetSuggestionAdapter.replaceItems(suggestions)
        }
    }

    override val titleRes: Int
        get() = R.string.object_asset

    override val leftIconRes: Int
        get() = R.drawable.ic_nav_back

    override fun showsHeader(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return R.layout.fragment_department_alloc_detail
    }

    override fun createPresenter(): AllocationContract {
        return AllocationPresenter()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvAsset = view.findViewById<View>(R.id.rvAsset) as ExtRecyclerView<Asset, BaseViewHolder>

        (presenter as AllocationContract).setOrganizationUnit(AllocationProcessActivity.pendingData)
        assetAllocatedAdapter = EmployeeAllocationDetailAdapter(hostActivity, null, null, 4)
        assetSuggestionAdapter = AllocationSuggestionAdapter(hostActivity, null, null, 4)

        rvAsset.setAdapter(assetAllocatedAdapter as BaseListAdapter<Asset, BaseViewHolder>)
        // Further asset pages are requested through ReloadAction when the list reaches its end.
        rvAsset.loadMoreCallback = ReloadAction(this)
        rvAsset.setupRecyclerView()
        rvAssetSuggestion.adapter = assetSuggestionAdapter
        rvAssetSuggestion.setHasFixedSize(true)
        tvChooseAsset.onClick(this::chooseAssets)
        lnAllocatedCollapse.onClick(this::collapsesAllocated)
        lnAllocSuggestionCollapse.onClick(this::collapsesSuggestions)
        // The first load runs immediately after all views and adapters are set up.
        onRefresh()
    }

    /**
     * Paging and suggestions are cleared before new requests, and the count labels are emptied
     * until results return.
     */
    override fun onRefresh() {
        rvAsset.resetPaging()
        assetSuggestionAdapter.resetItems(true)
        tvDepartmentAllocated.text = ""
        tvAllocSuggestion.text = ""
        updateAllocatedCount()
    }

    /**
     * Requests the next asset page from the current item count as offset, then the allocation
     * norms. The counts are filled in later by showAssets and showNorm.
     */
    fun updateAllocatedCount() {
        (presenter as AllocationContract).loadAssets(rvAsset.getItemCount())
        (presenter as AllocationContract).loadAllocationNorms()

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * The count label changes only when a count is supplied. Assets are appended, so successive
     * pages accumulate until onRefresh resets paging.
     */
    override fun showAssets(assets: ArrayList<Asset>?, count: Int?) {
        count?.let {
            tvDepartmentAllocated.text = "(${count.formatNumber()})"
        }
        assetAllocatedAdapter.addItems(assets)
    }

    override fun onBackClicked() {
        hostActivity.onBackPressed()
    }


    /**
     * Opens the screen for choosing assets which are available to allocate
     */
    private fun chooseAssets(clickType: View) {
        // Null when the presenter holds no unit. It is stored before ScanScreen is shown.
        AllocationProcessActivity.selectedId = (presenter as AllocationContract).getOrganizationUnit()?.organizationUnitId
        (hostActivity as AllocationProcessActivity).showFragment(
                ScanScreen(), false, 1, ScanScreen::class.java.name)
    }

    private fun collapsesAllocated(clickType: View) {
        // Toggles the allocated asset list together with its collapse icon.
        rvAsset.toggleVisibility(allocated_collapse_icon)
    }

    private fun collapsesSuggestions(clickType: View) {
        // Toggles the suggestion list between VISIBLE and GONE along with its icon.
        rvAssetSuggestion.toggleVisibility(suggestion_collapse_icon, View.VISIBLE, View.GONE)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }


}
