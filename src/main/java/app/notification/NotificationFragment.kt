/*
 * Shows notifications grouped under section headers, loaded page by page by time. onViewCreated
 * wires the adapter, the header decoration and the list callbacks, then calls reloadList. The
 * presenter delivers each page to showNotifications. Refresh starts with no time cursor, and
 * load-more passes the time of the last row shown.
 */
package app.notification

import android.os.Bundle
import android.view.View
import app.base.BaseMvpFragment
import app.api.callback.PresenterContract
import app.base.adapters.BaseListAdapter
import app.notification.item.NotificationItemAdapter
import app.ui.toast.decor.SectionHeaderDecoration
import vn.com.cyretro.c.amisasset.R
import app.base.adapters.BaseViewHolder
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView
import allocation.process.NotificationResponse

class NotificationFragment : BaseMvpFragment<NotificationListView, NotificationListContract>(), NotificationListView {
    override fun getStatusBarColor(): Int {
        return R.layout.fragment_notification
    }

    lateinit var adapter: NotificationItemAdapter
    lateinit var rvNotification: ExtRecyclerView<NotificationResponse, BaseViewHolder>

    override fun createPresenter(): NotificationListContract {
        return NotificationListPresenter()
    }

    override val leftIconRes: Int get() {
        return R.drawable.ic_nav_back
    }

    override val titleRes: Int get() {
        return R.string.notification
    }

    override fun showsHeader(): Boolean {
        return true
    }

    override fun onBackClicked() {
        hostActivity.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvNotification = view.findViewById(R.id.rvNotification) as ExtRecyclerView<NotificationResponse, BaseViewHolder>
        // Row taps are ignored.
        adapter = NotificationItemAdapter(hostActivity, null, {
            //nothing happen now
        })
        // For each position the decoration asks the adapter for its section and draws that
        // section's title, with the header height taken from the button_height dimension.
        rvNotification.addItemDecoration2(SectionHeaderDecoration(resources.getDimensionPixelSize(R.dimen.button_height), true) {
            val sectionHeaderModel = adapter.getSection(it)
            sectionHeaderModel.title
        })
        rvNotification.hasFixedSize = true
        rvNotification.setAdapter(adapter as BaseListAdapter<NotificationResponse, BaseViewHolder>)
        rvNotification.refreshCallback = {
            reloadList()
        }
        // Load-more asks for the rows sent before the last one shown. Refresh clears the list and
        // starts again from the newest.
        rvNotification.loadMoreCallback = {
            (presenter as NotificationListPresenter).loadNotifications(rvNotification.getItems().lastOrNull()?.time)
        }
        rvNotification.setupRecyclerView()
        reloadList()
    }

    /**
     * A null cursor asks for the newest rows. Load-more sends the same null when the list is
     * empty, because lastOrNull then yields null.
     */
    fun reloadList() {
        rvNotification.resetPaging()
        (presenter as NotificationListPresenter).loadNotifications(null)
    }

    /**
     * The data may be null and is passed to the list as it is.
     */
    override fun showNotifications(data: ArrayList<NotificationResponse>?) {
        // Appends what arrived; after a refresh the list was emptied first, so it then replaces.
        rvNotification.setData(data)
    }
}
