package app.audit.detail

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.asset.enums.AuditFlag
import app.asset.enums.AuditOverviewItem
import app.asset.enums.DifferenceState
import app.asset.filter.AfterAuditFilterModel
import app.audit.detail.adapter.AssetItemAdapter
import app.audit.diffasset.AuditDetailFragment
import app.base.BaseMvpFragment
import app.api.callback.PresenterContract
import app.ui.click.formatNumber
import app.ui.toast.decor.ItemOffsetDecoration
import r0.h.b.g
import vn.com.cyretro.c.amisasset.R
import vn.com.cyretro.c.amisasset.base.adapters.ExtRecyclerViewHolder
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView
import allocation.process.Asset
import vn.com.cyretro.c.amisasset.screen.AuditActivity

class AuditDiffFragment : BaseMvpFragment(), AuditDetailView {

    lateinit var currentFilter: AfterAuditFilterModel
    lateinit var currentType: AuditOverviewItem
    lateinit var currentAudited: AuditFlag
    lateinit var adapterAfter: AssetItemAdapter
    lateinit var rvData: ExtRecyclerView<Asset, ExtRecyclerViewHolder>

    override fun createPresenter(): PresenterContract<*> {
        return AuditDetailPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_after_audit_detail_by_diff_type
    }

    override fun getNavigationIcon(): Int {
        return R.drawable.ic_nav_back
    }

    override fun getTitleId(): Int {
        return R.string.title_audit_result
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun onNavigationClick() {
        hostActivity.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvData = view.findViewById(R.id.rvData) as ExtRecyclerView<Asset, ExtRecyclerViewHolder>
        adapterAfter = AssetItemAdapter(hostActivity, null) {
            hostActivity.addFragment(
                    AuditDetailFragment.getInstance(it))
        }
        // A missing type falls back to AMOUNT_DIFFERENCE. A name that matches no AuditOverviewItem
        // makes valueOf throw.
        currentType = arguments?.getString("KEY_TYPE")?.let { AuditOverviewItem.valueOf(it) }
                ?: AuditOverviewItem.AMOUNT_DIFFERENCE
        // Bundle.getInt gives 0 when the key is absent, so audited is null only when there are no
        // arguments at all.
        val audited = arguments?.getInt("KEY_AUDITED")
        // A code that matches no AuditFlag, or having no arguments, is treated as NON_AUDIT.
        currentAudited = AuditFlag.values().firstOrNull() { audited != null && it.code == audited }
                ?: AuditFlag.NON_AUDIT
        val filter = AfterAuditFilterModel()
        // Each mismatch type narrows exactly one list to DIFFERENCE, and AMOUNT_EXTRA asks for
        // RECORD_NEW quantities instead. Other types, including the AMOUNT_DIFFERENCE fallback,
        // leave the filter unrestricted.
        when (currentType) {
            AuditOverviewItem.AMOUNT_UNMATCHED -> filter.quantityList = arrayListOf(DifferenceState.DIFFERENCE)
            AuditOverviewItem.ASSET_USER_UNMATCHED -> filter.userInfoList = arrayListOf(DifferenceState.DIFFERENCE)
            AuditOverviewItem.AMOUNT_LOCATION_UNMATCHED -> filter.locationList = arrayListOf(DifferenceState.DIFFERENCE)
            AuditOverviewItem.ASSET_STATUS_UNMATCHED -> filter.statusDiffList = arrayListOf(DifferenceState.DIFFERENCE)
            AuditOverviewItem.AMOUNT_EXTRA -> filter.quantityList = arrayListOf(DifferenceState.RECORD_NEW)
            else -> {
            }
        }

        // Only AUDITED narrows by audit status. Other flags load rows whatever their status.
        if (currentAudited == AuditFlag.AUDITED) {
            filter.statusAudit = currentAudited.code.toString()
        }
        currentFilter = filter
        rvData.adapter = adapterAfter
        rvData.hasFixedSize = true
        rvData.addItemDecoration2(ItemOffsetDecoration(resources.getDimensionPixelSize(R.dimen.line)))
        // Load-more reuses updateSummary, which pages by the rows already shown.
        rvData.setLoadMoreCallback {
            updateSummary()
        }
        rvData.setRefreshCallback {
            reloadList()
        }
        rvData.setupRecyclerView()
        reloadList()
    }

    /**
     * The current item count is the paging offset: with 20 rows shown, the next request starts at
     * 20. The audit and location ids are null when AuditActivity holds no data.
     */
    fun updateSummary() {
        (presenter as AuditDetailPresenter).loadAuditDetails(rvData.itemCount, AuditActivity.auditData?.auditId, AuditActivity.locationData?.locationId, currentFilter)
    }

    fun reloadList() {
        // Clearing first makes the offset 0, so the first page refills the description.
        rvData.resetItems()
        requireView().findViewById<AppCompatTextView>(R.id.tvDescription).visibility = View.GONE
        updateSummary()
    }

    override fun showFilteredList(data: ArrayList<Asset>, total: Int?) {
        // Only the first page writes the description. This check must come before setData, which
        // raises the count.
        if (rvData.itemCount == 0) {
            requireView().findViewById<AppCompatTextView>(R.id.tvDescription).text = g.u(getString(R.string.template_audit_result_by_diff_type, getString(currentType.textId), formatNumber(total)), 63)
            requireView().findViewById<AppCompatTextView>(R.id.tvDescription).visibility = View.VISIBLE
        }

        rvData.setData(data, true)
    }
}
