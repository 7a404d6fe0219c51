/*
 * Shows a bottom sheet with a paged, searchable list of employees and marks the row matching
 * selectedEmployee. Each request passes the current item count as offset, together with the search
 * text and keyword, to the presenter's loadPage. Pages come back through showPage. A reload resets
 * paging before requesting, so the offset starts over, while the scroll-end callback requests the
 * next page from the current count. Clicks on rows go to SelectionHandler.
 */
package app.allocation.list

import app.base.adapters.BaseListAdapter
import android.os.Bundle
import android.view.View
import app.api.callback.PresenterContract
import app.base.BaseMvpBottomSheet
import app.ui.employee.EmployeeAdapter
import app.ui.toast.decor.ItemOffsetDecoration
import kotlinx.android.synthetic.main.fragment_employee.*
import vn.com.cyretro.c.amisasset.R
import app.base.adapters.BaseViewHolder
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView
import allocation.process.EmployeeResponse
import allocation.process.RequestAllocationResponse

class EmployeeListFragment : BaseMvpBottomSheet<AllocationListView, AllocationPresenter>(), AllocationListView {
    lateinit var adapter: EmployeeAdapter
    lateinit var rvEmployee: ExtRecyclerView<EmployeeResponse, BaseViewHolder>
    /**
     * Each incoming page is checked against this employee by employeeId to set the selected flag.
     */
    var selectedEmployee: EmployeeResponse? = null
    /**
     * Passed to loadPage as a third argument next to the search view's query.
     */
    var keyword: String? = null
    var onEmployeeSelected: ((EmployeeResponse?) -> Unit)? = null
    override fun showItems(list: ArrayList<RequestAllocationResponse>?) {
    }

    override fun showPage(list: ArrayList<EmployeeResponse>?, page: Int) {

        // The selected flag is written on every non-null item of the page, which clears earlier
        // marks as well as setting the match, before the list is handed over.
        rvEmployee.setData(list?.apply {
            forEach { if (it != null) it.selected = it.employeeId == selectedEmployee?.employeeId }
        })
    }

    override fun createPresenter(): AllocationPresenter {
        return AllocationListPresenter()
    }

    override fun getStatusBarColor(): Int {
        return R.layout.fragment_employee
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvEmployee = view.findViewById<View>(R.id.rvEmployee) as ExtRecyclerView<EmployeeResponse, BaseViewHolder>
        adapter =
            EmployeeAdapter(
                hostActivity,
                null,
                SelectionHandler(this)
            )

        rvEmployee.addItemDecoration2(
            ItemOffsetDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.line
                )
            )
        )
        rvEmployee.apply {
            setAdapter(this@EmployeeListFragment.adapter as BaseListAdapter<EmployeeResponse, BaseViewHolder>)
            loadMoreCallback = this@EmployeeListFragment::requestEmployees
            refreshCallback = {
                reloadEmployees()
            }
            setupRecyclerView()
        }

        // search employee by keyword
        svSearchView.queryListener = ResetHandler(this)
        reloadEmployees()
    }

    /**
     * The current item count is the offset, so after each page arrives the next request continues
     * from the new total.
     */
    private fun requestEmployees() {
        (presenter as AllocationPresenter).loadPage(
            rvEmployee.getItemCount(),
            this.svSearchView.query,
            keyword
        )
    }

    /**
     * Paging is reset first so the following request starts from the count after the reset.
     */
    fun reloadEmployees() {
        rvEmployee.resetPaging()
        requestEmployees()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val UNUSED_CODE = 0
    }
}
