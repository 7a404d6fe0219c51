/*
 * Shows a paged list of assets for one audit difference type. onViewCreated reads the difference
 * type and audit flag from the fragment arguments, builds one filter from them, wires the list's
 * refresh and load-more callbacks, and then loads the first page. Every request goes through
 * updateSummary to the presenter's loadAuditDetails. Results come back in showFilteredList, which
 * fills the header text only for the first page after a reset.
 */
package app.audit.detail

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import app.asset.enums.AuditFlag
import app.asset.enums.AuditOverviewItem
import app.asset.enums.DifferenceState
import app.asset.filter.AfterAuditFilterModel
import app.asset.audit.detail.adapter.AuditDetailAdapter
import app.audit.diffasset.AuditDetailFragment
import app.base.BaseMvpFragment
import app.ui.click.formatNumber
import app.ui.toast.decor.ItemOffsetDecoration
import vn.com.cyretro.c.amisasset.R
import app.base.adapters.BaseListAdapter
import app.base.adapters.BaseViewHolder
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView
import allocation.process.Asset
import vn.com.cyretro.c.amisasset.screen.AuditActivity

class AuditDiffFragment : BaseMvpFragment<AuditDetailView, AuditDetailPresenter>(), AuditDetailView {

    /**
     * Built once in onViewCreated and passed unchanged to every page request, so paging never
     * alters it.
     */
    lateinit var currentFilter: AfterAuditFilterModel
    lateinit var currentType: AuditOverviewItem
    lateinit var currentAudited: AuditFlag
    lateinit var adapterAfter: AuditDetailAdapter
    lateinit var rvData: ExtRecyclerView<Asset, BaseViewHolder>

    override fun createPresenter(): AuditDetailPresenter {
        return AuditDetailPresenter()
    }

    override fun getStatusBarColor(): Int {
        return R.layout.fragment_after_audit_detail_by_diff_type
    }

    override val leftIconRes: Int
        get() = R.drawable.ic_nav_back

    override val titleRes: Int
        get() = R.string.title_audit_result

    override fun showsHeader(): Boolean {
        return true
    }

    override fun onBackClicked() {
        hostActivity.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvData = view.findViewById<View>(R.id.rvData) as ExtRecyclerView<Asset, BaseViewHolder>
        // Tapping a row opens an AuditDetailFragment for that asset on top of this screen.
        adapterAfter = AuditDetailAdapter(hostActivity, null) {
            hostActivity.addFragment(
                    AuditDetailFragment.newInstance(it), true, 1, AuditDetailFragment::class.java.name)
        }
        // A missing KEY_TYPE falls back to AMOUNT_DIFFERENCE. A string that matches no enum name
        // makes valueOf throw IllegalArgumentException.
        currentType = arguments?.getString("KEY_TYPE")?.let { AuditOverviewItem.valueOf(it) }
                ?: AuditOverviewItem.AMOUNT_DIFFERENCE
        // Bundle.getInt gives 0 for an absent key, so audited is null only when there are no
        // arguments. For example, with no KEY_AUDITED the lookup picks the flag whose code is 0,
        // and uses NON_AUDIT if no flag has that code.
        val audited = arguments?.getInt("KEY_AUDITED")
        currentAudited = AuditFlag.values().firstOrNull() { audited != null && it.code == audited }
                ?: AuditFlag.NON_AUDIT
        // Types not named in the when below leave every list unset, so the filter then carries at
        // most the audit state.
        val filter = AfterAuditFilterModel()
        // Each difference type narrows exactly one list to DIFFERENCE, and RECORD_NEW asks for
        // RECORD_NEW quantities instead.
        when (currentType) {
            AuditOverviewItem.AMOUNT_DIFFERENCE -> filter.quantityList = arrayListOf(DifferenceState.DIFFERENCE)
            AuditOverviewItem.CHANGE_OBJECT_USAGE -> filter.userInfoList = arrayListOf(DifferenceState.DIFFERENCE)
            AuditOverviewItem.CHANGE_LOCATION -> filter.locationList = arrayListOf(DifferenceState.DIFFERENCE)
            AuditOverviewItem.CHANGE_STATUS -> filter.statusDiffList = arrayListOf(DifferenceState.DIFFERENCE)
            AuditOverviewItem.RECORD_NEW -> filter.quantityList = arrayListOf(DifferenceState.RECORD_NEW)
            else -> {
            }
        }

        // Only AUDITED adds statusAudit, sent as its code in text form. Any other flag leaves the
        // field at the model's default.
        if (currentAudited == AuditFlag.AUDITED) {
            filter.statusAudit = currentAudited.code.toString()
        }
        currentFilter = filter
        rvData.setAdapter(adapterAfter as BaseListAdapter<Asset, BaseViewHolder>)
        rvData.hasFixedSize = true
        rvData.addItemDecoration2(ItemOffsetDecoration(resources.getDimensionPixelSize(R.dimen.line)))
        // Both callbacks end in updateSummary. Refresh first resets paging and hides the header
        // text.
        rvData.loadMoreCallback = {
            updateSummary()
        }
        rvData.refreshCallback = {
            reloadList()
        }
        rvData.setupRecyclerView()
        reloadList()
    }

    /**
     * The number of rows already shown is passed as the first argument, so the next page follows
     * the list length. The audit and location ids are read from AuditActivity and may be null.
     */
    fun updateSummary() {
        (presenter as AuditDetailPresenter).loadAuditDetails(rvData.getItemCount(), AuditActivity.auditData?.auditId, AuditActivity.locationData?.locationId, currentFilter)
    }

    fun reloadList() {
        rvData.resetPaging()
        // Hidden here so showFilteredList can fill it again once the first page of the reset list
        // arrives.
        requireView().findViewById<AppCompatTextView>(R.id.tvDescription).visibility = View.GONE
        updateSummary()
    }

    override fun showFilteredList(data: ArrayList<Asset>, total: Int?) {
        // An empty list means this is the first page. The header then shows the type's title and
        // the total, formatted, and later pages skip this step.
        if (rvData.getItemCount() == 0) {
            requireView().findViewById<AppCompatTextView>(R.id.tvDescription).text = HtmlCompat.fromHtml(getString(R.string.template_audit_result_by_diff_type, getString(currentType.titleRes), total.formatNumber()), 63)
            requireView().findViewById<AppCompatTextView>(R.id.tvDescription).visibility = View.VISIBLE
        }

        rvData.setData(data, true)
    }
}
