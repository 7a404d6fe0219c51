/*
 * Shows a paged, searchable employee list. With the allocation flag set, it builds the first
 * screen from two sources: employees taken from allocation requests (loadByCode, delivered to
 * showItems) and the first page of general employees (searchByName, delivered to showPage). Each
 * source gets a header row of itemType 10, and nothing is shown until both have arrived. Later
 * pages go straight to the list. Reloading clears both sources and the headers, then sends an
 * empty fragment result, and CategoryReport events from EventBus trigger a reload while the view
 * exists.
 */
package app.allocation.list

import android.os.Bundle
import android.view.View
import app.allocation.event.CategoryReport
import app.api.callback.PresenterContract
import app.base.BaseMvpFragment
import app.allocation.choose.ChooseAllocationFragment
import app.ui.employee.EmployeeAdapter
import app.ui.click.formatNumber
import app.ui.toast.decor.ItemOffsetDecoration
import kotlinx.android.synthetic.main.fragment_employee.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import vn.com.cyretro.c.amisasset.R
import app.base.adapters.BaseListAdapter
import app.base.adapters.BaseViewHolder
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView
import allocation.process.EmployeeResponse
import allocation.process.RequestAllocationResponse

@Suppress("UNCHECKED_CAST")
class AllocationEmployeeFragment : BaseMvpFragment<AllocationListView, AllocationPresenter>(), AllocationListView {
    lateinit var adapter: EmployeeAdapter
    lateinit var rvEmployee: ExtRecyclerView<EmployeeResponse, BaseViewHolder>
    /**
     * Set in onViewCreated from the "KEY_IS_FOR_ALLOCATION" argument and false when no arguments
     * are given.
     */
    var isForAllocation: Boolean = false
    /**
     * Null means this source has not arrived since the last reload, and refreshList waits until
     * both lists are non-null.
     */
    private var allocatedEmployees: ArrayList<EmployeeResponse>? = null
    private var unallocatedEmployees: ArrayList<EmployeeResponse>? = null

    @Suppress("UNCHECKED_CAST")
    override fun showItems(list: ArrayList<RequestAllocationResponse>?) {
        // A null response list leaves this null, so the merged list stays unshown.
        allocatedEmployees = (list?.map { response ->
            EmployeeResponse(
                requestId = response?.requestId,
                employeeID = response?.employeeId,
                employeeName = response?.employeeName,
                employeeCode = response?.employeeCode,
                organizationUnitName = response?.employeeOrganizationUnitName,
                organizationUnitID = response?.employeeOrganizationUnitId,
                fullName = response?.employeeName,
                amisID = response?.portalId,
                email = response?.email,
                phoneNumber = response?.mobile,
                position = response?.jobPositionName,
                dateRelieve = response?.expiredDate
            )
        }?.toMutableList()) as? ArrayList<EmployeeResponse>

        // The header count is taken before the header is inserted: with 3 requests the text shows
        // 3 and the list then holds 4 rows. An empty but non-null list gets no header yet still
        // lets refreshList proceed.
        if (isForAllocation && !allocatedEmployees.isNullOrEmpty()) {
            val header = EmployeeResponse(
                fullName = getString(
                    R.string.template_employee_request_allocation,
                    allocatedEmployees?.size.formatNumber()
                )
            ).apply { itemType = 10 }
            // Headers are tracked so loadMoreEmployees can leave them out of the paging offset.
            headerItems.add(header)
            allocatedEmployees?.add(0, header)
        }
        refreshList()
    }

    private val headerItems = ArrayList<EmployeeResponse>()

    override fun showPage(list: ArrayList<EmployeeResponse>?, page: Int) {
        // In allocation mode the first page is held back for merging. Other pages, and all pages
        // outside allocation mode, go directly to setData with true, whereas refreshList passes
        // false.
        if (isForAllocation && page == 0) {
            // A null page becomes an empty list so refreshList is not blocked forever.
            unallocatedEmployees = list ?: arrayListOf()
            val header = EmployeeResponse(
                fullName = getString(R.string.all_employee)
            ).apply { itemType = 10 }
            headerItems.add(header)
            unallocatedEmployees?.add(0, header)
            refreshList()
        } else {
            rvEmployee.setData(list, true)
        }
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
        // The comparison with true turns a null arguments bundle into false.
        isForAllocation = arguments?.getBoolean("KEY_IS_FOR_ALLOCATION", false) == true
        adapter =
            EmployeeAdapter(hostActivity, null, ItemSelectionHandler(this))

        rvEmployee.addItemDecoration2(ItemOffsetDecoration(resources.getDimensionPixelSize(R.dimen.line)))
        rvEmployee.apply {
            setAdapter(this@AllocationEmployeeFragment.adapter as BaseListAdapter<EmployeeResponse, BaseViewHolder>)
            hasFixedSize = true
            loadMoreCallback = this@AllocationEmployeeFragment::loadMoreEmployees
            refreshCallback = {
                reloadEmployees()
            }
            setupRecyclerView()
        }

        // search employee by keyword
        svSearchView.queryListener = ClearSearchHandler(this)
        reloadEmployees()

        // EventBus refuses a second registration of the same subscriber, so registration is
        // checked first.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    /**
     * The offset counts only general employees. For example, 25 rows made of 2 headers, 3
     * allocated employees and 20 general employees give 25 - 2 - 3 = 20.
     */
    private fun loadMoreEmployees() {
        (presenter as AllocationPresenter).searchByName(
            rvEmployee.getItemCount() - headerItems.size - (allocatedEmployees?.count { it.itemType != 10 }
                ?: 0), this.svSearchView.query, null
        )
    }

    /**
     * Both sources must be loaded; allocated rows, with their header, come before the general
     * ones.
     */
    private fun refreshList() {
        val items = arrayListOf<EmployeeResponse>()
        if (allocatedEmployees == null || unallocatedEmployees == null)
            return

        items.addAll(allocatedEmployees!!)
        items.addAll(unallocatedEmployees!!)
        rvEmployee.setData(items, false)

        // The general list's size includes its header, so 19 employees plus the header (20) marks
        // the last page, while 20 employees plus the header (21) does not.
        if (unallocatedEmployees?.size ?: 0 < 21) {
            rvEmployee.setLastPage(true)
        }

    }

    /**
     * Paging and headers are reset before new requests so stale headers and offsets do not carry
     * over. Nulling both sources makes refreshList wait for fresh data.
     */
    fun reloadEmployees() {
        rvEmployee.resetPaging()
        headerItems.clear()
        if (isForAllocation) {
            unallocatedEmployees = null
            allocatedEmployees = null
            (presenter as AllocationPresenter).loadByCode(this.svSearchView.query)
        }
        loadMoreEmployees()

        // An empty bundle under ChooseAllocationFragment's simple name tells any listener for that
        // key that the list was reloaded.
        setFragmentResult(
            ChooseAllocationFragment::class.java.simpleName,
            bundleOf()
        )
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Outside allocation mode the event is ignored.
     */
    @Subscribe
    fun onEvent(event: CategoryReport) {
        if (isForAllocation) {
            reloadEmployees()
        }
    }

    override fun showsHeader(): Boolean {
        return false
    }

    companion object {
        const val UNUSED_CODE = 0
    }
}
