package app.notification

import android.os.Bundle
import android.view.View
import app.base.BaseMvpFragment
import app.api.callback.PresenterContract
import app.notification.item.NotificationItemAdapter
import app.ui.toast.decor.SectionHeaderDecoration
import vn.com.cyretro.c.amisasset.R
import vn.com.cyretro.c.amisasset.base.adapters.ExtRecyclerViewHolder
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView
import allocation.process.NotificationResponse

class NotificationFragment : BaseMvpFragment(), NotificationListView {
    override fun getLayoutId(): Int {
        return R.layout.fragment_notification
    }

    lateinit var adapter: NotificationItemAdapter
    lateinit var rvNotification: ExtRecyclerView<NotificationResponse, ExtRecyclerViewHolder>

    override fun createPresenter(): PresenterContract<*> {
        return NotificationListPresenter()
    }

    override fun getNavigationIcon(): Int {
        return R.drawable.ic_nav_back
    }

    override fun getTitleId(): Int {
        return R.string.notification
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun onNavigationClick() {
        hostActivity.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvNotification = view.findViewById(R.id.rvNotification) as ExtRecyclerView<NotificationResponse, ExtRecyclerViewHolder>
        adapter = NotificationItemAdapter(hostActivity, onItemClick = {
            //nothing happen now
        })
        // Headers are button_height tall. The title for a position is taken from the adapter's
        // section at that position.
        rvNotification.addItemDecoration2(SectionHeaderDecoration(resources.getDimensionPixelSize(R.dimen.button_height), true) {
            val sectionHeaderModel = adapter.getSection(it)
            sectionHeaderModel.title
        })
        rvNotification.hasFixedSize = true
        rvNotification.adapter = adapter
        rvNotification.setRefreshCallback {
            reloadList()
        }
        // Load-more and refresh both call loadNotifications. Only refresh clears the list first.
        rvNotification.setLoadMoreCallback {
            (presenter as NotificationListPresenter).loadNotifications()
        }
        rvNotification.setupRecyclerView()
        reloadList()
    }

    fun reloadList() {
        // The list is emptied before the request, so a refresh starts from no rows rather than
        // adding to the ones shown.
        rvNotification.resetItems()
        (presenter as NotificationListPresenter).loadNotifications()
    }

    override fun showNotifications(data: ArrayList<NotificationResponse>) {
    }
}
