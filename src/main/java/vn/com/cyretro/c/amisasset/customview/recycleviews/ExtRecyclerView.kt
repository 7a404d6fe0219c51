package vn.com.cyretro.c.amisasset.customview.recycleviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.getResourceIdOrThrow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.adapters.BaseListAdapter
import app.base.adapters.BaseViewHolder
import app.model.item.BaseItem
import app.ui.recycler.AddFooterRunnable
import app.mobile.client.asset.core.ui.recycler.EndlessScrollListener
import kotlinx.android.synthetic.main.layout_ext_recycler_view_no_data.view.*
import kotlinx.android.synthetic.main.view_paging_recyclerview.view.*
import vn.com.cyretro.c.amisasset.R

/**
 * Lớp RecyclerView mở rộng và sử dụng cho các view có RecyclerView
 * */
class ExtRecyclerView<T : BaseItem, VH : BaseViewHolder>(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    companion object {
        // Trang bắt đầu
        const val INITIAL_PAGE = 0
    }

    /**
     * Needs setAdapter and setupRecyclerView first, or it throws. Paging goes back to page 0 with
     * isLoading true, so no load-more fires until updateNoDataView clears it after data arrives.
     */
    fun resetPaging(clearItems: Boolean = true) {
        adapter!!
        flExtRecyclerViewNoData.visibility = View.GONE
        endlessScrollListener.apply {
            currentPage = INITIAL_PAGE
            previousTotalItemCount = 0
            isLoading = true
            isLastPage = false
        }
        adapter?.resetItems(clearItems)
    }

    // Bộ nghe sự kiện load thêm (theo ý muốn bắt sự kiện kéo xuống dưới cùng)
    lateinit var endlessScrollListener: EndlessScrollListener

    // Kích thước trang (cache số dòng tối đa)
    var pageSize = 20

    // Tải lại (Pulls refresh)
    var refreshEnabled = true

    // Hành vi refresh
    var refreshCallback: (() -> Unit)? = null

    // Hành vi tải thêm
    var loadMoreCallback: (() -> Unit)? = null

    // Có kích thước cố định
    var hasFixedSize = true

    // Adapter
    private var adapter: BaseListAdapter<T, VH>? = null

    // Layout manager
    var layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context, VERTICAL, false)

    init {
        // Apply layout (có trượt kéo tải lại mới)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ExtRecyclerView)
        // This chooses the layout and must come before any view lookup. swSwipeRefreshLayout
        // exists only in the refresh layout, so every later use is guarded by refreshEnabled.
        refreshEnabled = ta.getBoolean(4, true)
        if (refreshEnabled) {
            inflate(context, R.layout.view_paging_recyclerview, this)
            // Swipe stays off until setupRecyclerView finds a refreshCallback.
            swSwipeRefreshLayout.isEnabled = false
        } else
            inflate(context, R.layout.view_paging_recyclerview_non_refresh, this)

        // Không hiện no data trước tiên
        flExtRecyclerViewNoData.visibility = View.GONE

        // Thuộc tính của recyclerview
        rvRecyclerView.isVerticalScrollBarEnabled =
            ta.getBoolean(8, false)
        rvRecyclerView.setBackgroundColor(ta.getColor(3, Color.TRANSPARENT))

        // Khoảng cách đệm trên và dưới
        val sizePaddingTop = ta.getDimensionPixelSize(7, 0)
        val sizePaddingBottom = ta.getDimensionPixelSize(6, 0)
        // When padding is set, clipping is turned off so rows scroll through the padded area
        // instead of being cut at it.
        val hasOffSide = sizePaddingTop != 0 || sizePaddingBottom != 0
        rvRecyclerView.clipToPadding = !hasOffSide
        if (hasOffSide)
            rvRecyclerView.setPadding(0, sizePaddingTop, 0, sizePaddingBottom)
        else {
            rvRecyclerView.setPadding(0, 0, 0, 0)
        }

        // Overscroll area
        rvRecyclerView.overScrollMode = ta.getInt(
            0,
            View.OVER_SCROLL_IF_CONTENT_SCROLLS
        )
        rvRecyclerView.isNestedScrollingEnabled = ta.getBoolean(
            1,
            true
        )

        // Set layout no data über flExtRecyclerViewNoData
        when {
            // A custom empty layout replaces the default, and the title from attribute 5 is then
            // ignored.
            ta.hasValue(2) -> {
                inflate(context, ta.getResourceIdOrThrow(2),
                    flExtRecyclerViewNoData
                )
            }
            else -> {
                inflate(context, R.layout.layout_ext_recycler_view_no_data,
                    flExtRecyclerViewNoData)

                val title = ta.getString(5)
                if (title != null)
                    tvERVNoDataMessage.text = title
            }
        }

        // Giải phóng bộ nhớ
        ta.recycle()
    }

    /**
     * Thêm dữ liệu cho recyclerview
     * */
    fun setData(ls: List<T>?, lastPage: Boolean = true) {

        // Kết quả có ít đã vào trang cuối
        if (lastPage && (ls.isNullOrEmpty() || ls.size < pageSize)) {
            // Fewer rows than pageSize ends paging; 12 rows with pageSize 20 is the last page.
            // With lastPage false the listener stays open regardless.
            endlessScrollListener.isLastPage = true
        }

        // Thêm dữ liệu
        adapter?.addItems(ls)

        // Cập nhật giao diện
        updateNoDataView()
    }

    /**
     * Cập nhật view no data
     * qua trạng thái isEmpty
     * */
    fun updateNoDataView() {
        // Mỗi lần có items là dừng tải
        endlessScrollListener.isLoading = false

        // Giao diện trống
        flExtRecyclerViewNoData.visibility = when (getItemCount()) {
            0 -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Đếm số phần tử khác null
     * */
    fun getItemCount(): Int {
        // Returns 0 when no adapter is set, so the empty view shows.
        if (adapter == null) return 0
        var result = 0
        for (item in getItems()) {
            if (item != null) {
                result++
                if (result < 0) {
                    throw ArithmeticException("Count overflow has happened.")
                }
            }
        }
        return result
    }

    /**
     * Throws when no adapter is set.
     */
    fun getItems(): ArrayList<T> {
        return adapter!!.items
    }

    /**
     * Đặt trang cuối
     * */
    fun setLastPage(lastPage: Boolean) {
        // Đặt trạng thái cho scroll listener
        endlessScrollListener.isLastPage = lastPage

        // Xóa footer
        adapter?.removeLoadingItem()

        // Cập nhật nodata nếu cần
        updateNoDataView()
    }

    /**
     * Thiết lập cấu hình lúc khởi tạo RecyclerView
     * */
    fun setupRecyclerView() {
        // Kiểm tra
        adapter!!

        // Refresh làm mới danh sách
        if (refreshEnabled) {
            // Swipe is enabled only with a callback. The spinner is cleared at once, so the
            // callback shows its own progress.
            swSwipeRefreshLayout.isEnabled = refreshCallback != null
            swSwipeRefreshLayout.setOnRefreshListener {
                swSwipeRefreshLayout.isRefreshing = false
                refreshCallback?.invoke()
            }
        }

        // Cache rows
        when {
            // A pageSize of 0 keeps RecyclerView's default cache size.
            pageSize != 0 -> rvRecyclerView.setItemViewCacheSize(pageSize)
        }

        // Layout
        rvRecyclerView.layoutManager = layoutManager

        // Độ cố định
        rvRecyclerView.setHasFixedSize(hasFixedSize)

        // Adapter
        rvRecyclerView.adapter = adapter
        // This uses the layout manager just assigned. It must run before setData, resetPaging or
        // updateNoDataView, which use this lateinit listener.
        endlessScrollListener = object : EndlessScrollListener(rvRecyclerView.layoutManager!!) {
            override fun onLoadMore(nextPage: Int) {
                // Without loadMoreCallback nothing happens: no footer is added and isLoading is
                // unchanged. The footer is posted because RecyclerView rejects adapter changes
                // inside a scroll callback.
                loadMoreCallback?.let { loadMoreC ->
                    // Nếu có thao tác (thì mới thêm dòng trông và vòng quay)
                    flExtRecyclerViewNoData.visibility = View.GONE

                    // Thêm dòng trống vào cho đỡ trống
                    rvRecyclerView.post(AddFooterRunnable(this@ExtRecyclerView))

                    // Loading
                    endlessScrollListener.isLoading = true

                    // Tải dữ liệu
                    loadMoreC.invoke()
                }
            }
        }
        rvRecyclerView.addOnScrollListener(endlessScrollListener)

        // Xử lý khi trở lên đầu danh sách và là cho recyclerview active
        rvRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (refreshCallback != null) {
                    if (refreshEnabled) {
                        // Swipe works only at the top of the list, so pulling down mid-list
                        // scrolls instead of refreshing.
                        swSwipeRefreshLayout.isEnabled = !recyclerView.canScrollVertically(-1)
                    }
                }
            }
        })
    }

    /**
     * Thiết lập adapter cho Ext recyclerview
     * */
    fun setAdapter(adapter: BaseListAdapter<T, VH>): ExtRecyclerView<T, VH> {
        this.adapter = adapter
        return this
    }

    fun getAdapter(): BaseListAdapter<T, VH> {
        return adapter!!
    }

    fun getRecyclerView(): RecyclerView {
        return rvRecyclerView
    }

    fun addItemDecoration2(itemDecoration: RecyclerView.ItemDecoration): ExtRecyclerView<T, VH> {
        rvRecyclerView.addItemDecoration(itemDecoration)
        return this
    }

    /**
     * Đặt lại dữ liệu
     * */
    fun setItems(its: ArrayList<T>) {
        // Throws without an adapter. The empty view is refreshed and isLoading cleared.
        adapter!!.replaceItems(its)
        updateNoDataView()
    }
}
