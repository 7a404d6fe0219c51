package app.audit.screen

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.allocation.event.ChartLegend
import app.api.callback.gone
import app.api.callback.onClick
import app.api.callback.visible
import app.audit.list.AuditAdapter
import app.base.BaseMvpFragment
import app.base.adapters.BaseListAdapter
import app.base.adapters.BaseViewHolder
import app.ui.toast.decor.ItemOffsetDecoration
import allocation.process.AuditDTOResponse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.AllocationAction
import vn.com.cyretro.c.amisasset.R
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView
import vn.com.cyretro.c.amisasset.screen.main.MainActivity

/**
 * Màn hình danh sách lịch sử kiểm kê
 */
class AuditFragment : BaseMvpFragment<AuditListView, AuditListPresenter>(), AuditListView {

    override val titleRes: Int = R.string.toolbar_title_audit

    /**
     * The bottom inset applies whenever the host is not MainActivity.
     */
    override fun hasBottomInset(): Boolean = activity !is MainActivity

    override fun showsHeader(): Boolean = false

    override fun getStatusBarColor(): Int = R.layout.fragment_audit

    override fun onBackClicked() {
        hostActivity.onBackPressed()
    }

    override val leftIconRes: Int
        get() = iconResId
    private lateinit var auditList: ExtRecyclerView<AuditDTOResponse, BaseViewHolder>
    private lateinit var adapter: AuditAdapter
    var iconResId: Int = R.drawable.ic_nav_back

    /**
     * Được gọi sau khi view đuộc tạo
     * @param view tham số cho view
     * @param savedState tham sso cho savedState
     **/
    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        // A positive icon resource shows the back button with that icon and drops the toolbar
        // padding; 0 or less hides it and pads the toolbar on both sides instead.
        if (iconResId > DEFAULT_FLAG) {
            requireView().findViewById<LinearLayout>(R.id.toolbar).setPadding(0, 0, 0, 0)
            requireView().findViewById<AppCompatImageView>(R.id.ivBack).apply {
                visible()
                setImageResource(iconResId)
                onClick {
                    hostActivity.onBackPressed()
                }
            }
        } else {
            val padding: Int =
                requireView().findViewById<LinearLayout>(R.id.toolbar).context.resources.getDimensionPixelOffset(
                    R.dimen.padding_content
                )
            requireView().findViewById<LinearLayout>(R.id.toolbar)
                .setPadding(padding, 0, padding, 0)
            requireView().findViewById<AppCompatImageView>(R.id.ivBack).gone()
        }
        // setup adapter
        auditList = view.findViewById(R.id.rvAudit)
        adapter = AuditAdapter(hostActivity, null, OpenActivityHandler(this))
        auditList.setAdapter(adapter as BaseListAdapter<AuditDTOResponse, BaseViewHolder>)
        auditList.addItemDecoration2(ItemOffsetDecoration(resources.getDimensionPixelSize(R.dimen.line)))
        // Flag 0 is passed for load-more and 1 for pull-to-refresh.
        auditList.loadMoreCallback = AllocationAction(DEFAULT_FLAG, this) as () -> Unit
        auditList.refreshCallback = AllocationAction(1, this) as () -> Unit
        auditList.setupRecyclerView()
        reloadData()
        // onViewCreated can run again for the same fragment, and EventBus rejects a second
        // registration of a subscriber, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    override fun createPresenter(): AuditListPresenter {
        return AuditListPresenter()
    }

    /**
     * Tải trang tiếp theo bắt đầu từ số lượng phần tử hiện có
     */
    fun updateCount() {
        // The offset is the number of items already shown, so with 20 items loaded the next page
        // starts at 20.
        presenter.loadPage(auditList.getItemCount())
    }

    /**
     * Tải lại dữ liệu
     **/
    fun reloadData() {
        // Items are cleared first so the following load starts from offset 0.
        auditList.resetPaging()
        updateCount()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun showItems(list: List<AuditDTOResponse>) {
        auditList.setData(list)
    }

    /**
     * Xử lý khi có một sự kiện xảy ra
     * @param event sự kiện
     **/
    @Subscribe
    fun onEvent(event: ChartLegend) {
        // A ChartLegend event closes the host activity where this list is hosted on its own; on
        // MainActivity the tab stays.
        if (activity !is MainActivity) hostActivity.finish()
    }
}
