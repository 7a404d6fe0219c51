/*
 * Shows a paged, searchable list of assets for the audit and location held in AuditActivity's
 * static data. Load-more, pull-to-refresh and the search box all lead to updateFilterState, which
 * copies the search text into filterState and asks the presenter for the page whose offset is the
 * list's current item count. reloadData resets paging before that request. Results come back
 * through showItems, and a fragment result from AfterAuditFragment shows a totals line.
 */
package app.audit.afteraudit.list

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResultListener
import allocation.process.Asset
import app.api.callback.onClick
import app.api.callback.visible
import app.asset.audit.detail.adapter.AuditDetailAdapter
import app.asset.audit.detail.filter.AuditFilterDialog
import app.asset.filter.AfterAuditFilterModel
import app.audit.afteraudit.AfterAuditFragment
import app.audit.diffasset.AuditDetailFragment
import app.base.BaseMvpFragment
import app.base.adapters.BaseListAdapter
import app.base.adapters.BaseViewHolder
import app.ui.click.FormatUtils
import app.ui.toast.decor.ItemOffsetDecoration
import kotlinx.android.synthetic.main.fragment_after_audit_detail.*
import vn.com.cyretro.c.amisasset.R
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView
import vn.com.cyretro.c.amisasset.screen.AuditActivity

/**
 * Màn hình danh sách tài sản chênh lệch
 */
class AfterAuditDetailFragment : BaseMvpFragment<ListView, ListContract>(), ListView {

    override fun createPresenter(): ListPagePresenter {
        return ListPagePresenter()
    }

    override fun getStatusBarColor(): Int = R.layout.fragment_after_audit_detail

    /**
     * Cập nhật từ khóa tìm kiếm vào bộ lọc và tải trang tiếp theo
     */
    fun updateFilterState() {
        filterState.apply {
            // The search text is read at request time, so every page request, load-more included,
            // uses whatever query is currently typed.
            this.keySearch = svSearchView.query
        }
        // With 20 items already shown, the next request starts at 20. If AuditActivity holds no
        // audit or location data, auditId or locationId is passed on as null.
        presenter.loadPage(
            dataList.getItemCount(),
            AuditActivity.auditData?.auditId,
            AuditActivity.locationData?.locationId,
            filterState
        )
    }

    private lateinit var dataList: ExtRecyclerView<Asset, BaseViewHolder>
    private lateinit var adapter: AuditDetailAdapter
    /**
     * Ensures the first load runs on the first resume only, not each time the fragment comes back
     * to the foreground.
     */
    private var isFirstResume: Boolean = false
    @JvmField var filterState: AfterAuditFilterModel = AfterAuditFilterModel()

    companion object {
        // Action index that AfterAuditClickAction maps to load-more; index 1 maps to refresh.
        const val DEFAULT_FLAG = 0
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        // setup adapter
        dataList = view.findViewById(R.id.rvData)
        // Tapping an asset adds AuditDetailFragment for that asset, tagged with the fragment's
        // class name.
        adapter = AuditDetailAdapter(hostActivity, null, { dto: Asset ->
            hostActivity.addFragment(AuditDetailFragment.newInstance(dto), true, 1, AuditDetailFragment::class.java.name)
        })
        dataList.setAdapter(adapter as BaseListAdapter<Asset, BaseViewHolder>)
        dataList.addItemDecoration2(ItemOffsetDecoration(resources.getDimensionPixelSize(R.dimen.line)))
        // Load-more calls updateFilterState directly; refresh goes through reloadData, which
        // resets paging first.
        dataList.loadMoreCallback = AfterAuditClickAction(DEFAULT_FLAG, this)
        dataList.refreshCallback = AfterAuditClickAction(1, this)
        dataList.setupRecyclerView()
        // A query change goes through reloadData, so paging is reset before the new search is
        // requested.
        svSearchView.queryListener = {
            reloadData()
        }
        lnFilter.onClick {
            val dialog = AuditFilterDialog()
            // The dialog gets a copy, so its edits do not change filterState in place.
            dialog.filter = filterState.copy()
            dialog.onFilterSelected = FilterColorAction(this)
            dialog.showIn(childFragmentManager)
        }
        // Runs when a result is posted under AfterAuditFragment's simple class name. It fills the
        // totals line with quantityReal and quantity from AuditActivity.auditData, formats both
        // with FormatUtils.formatNumber, and renders the template as HTML.
        setFragmentResultListener(AfterAuditFragment::class.java.simpleName)
        { _, _ ->
            tvTotal.visible()
            tvTotal.text = HtmlCompat.fromHtml(
                getString(
                    R.string.template_audit_overview_result,
                    FormatUtils.formatNumber(AuditActivity.auditData?.quantityReal, null, 0, null, false, 15),
                    FormatUtils.formatNumber(AuditActivity.auditData?.quantity, null, 0, null, false, 15)
                ), HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
    }

    /**
     * Tải lại dữ liệu
     **/
    fun reloadData() {
        // Paging is reset before updateFilterState runs, so the offset that function reads is the
        // one left after the reset.
        dataList.resetPaging()
        updateFilterState()
    }

    override fun showItems(list: ArrayList<Asset>?) {
        dataList.setData(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Phương thức được gọi khi fragment resume
     **/
    override fun onResume() {
        super.onResume()
        // onViewCreated only wires listeners. The initial load happens here, on the first resume.
        if (!isFirstResume) {
            isFirstResume = true
            reloadData()
        }
    }
}
