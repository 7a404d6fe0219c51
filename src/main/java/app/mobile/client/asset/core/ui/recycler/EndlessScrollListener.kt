package app.mobile.client.asset.core.ui.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Load-more trigger for a paged list. The owner (ExtRecyclerView) sets isLoading while a page is
 * being fetched and clears it when the data arrives; isLastPage stops paging. Scrolling down to
 * within VISIBLE_THRESHOLD rows of the end asks for the next page.
 */
abstract class EndlessScrollListener(private val layoutManager: RecyclerView.LayoutManager) :
    RecyclerView.OnScrollListener() {

    companion object {
        const val VISIBLE_THRESHOLD = 5
    }

    var currentPage = 0
    var previousTotalItemCount = 0
    var isLoading = false
    var isLastPage = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || isLoading || isLastPage) return
        val lastVisibleItemPosition =
            (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
        val totalItemCount = layoutManager.itemCount
        if (lastVisibleItemPosition + VISIBLE_THRESHOLD >= totalItemCount) {
            previousTotalItemCount = totalItemCount
            currentPage++
            onLoadMore(currentPage)
        }
    }

    abstract fun onLoadMore(nextPage: Int)
}
