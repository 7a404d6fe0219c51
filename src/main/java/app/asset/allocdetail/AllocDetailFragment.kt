/*
 * Shows an employee's allocation details: a contact card, a paged list of assets already
 * allocated, and a list of allocation suggestions with an optional quota-exceeded summary.
 * onViewCreated parses the employee from the KEY_DATA JSON argument and hands it to the presenter.
 * It then wires both adapters and the click handlers, and calls onRefresh. onRefresh clears both
 * lists and asks the presenter, through syncAssetCount, to load quota and norm data. The
 * EmployeeQuotaView overrides fill the screen, and two collapse flags kept on the fragment decide
 * whether each list is shown.
 */
package app.asset.allocdetail

import app.base.adapters.BaseListAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import com.google.gson.GsonBuilder
import kotlinx.android.synthetic.main.fragment_employee_alloc_detail.*
import vn.com.cyretro.c.amisasset.R
import app.allocation.detail.adapter.AllocationSuggestionAdapter
import app.allocation.detail.adapter.AssetDetailAdapter
import employee.quota.dialog.EmployeeQuotaDialogFragment
import app.api.callback.PresenterContract
import app.base.adapters.BaseViewHolder
import app.api.callback.colorAt
import app.api.callback.gone
import app.api.callback.onClick
import app.api.callback.visible
import app.base.BaseListFragment
import vn.com.cyretro.c.amisasset.customview.image.AvatarView
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView
import app.asset.enums.QuotaStatus
import allocation.process.AllocProcessResponse
import allocation.process.Asset
import allocation.process.EmployeeResponse
import allocation.process.RequestAllocationDetailResponse
import allocation.process.RequestAllocationNormResponse
import app.ui.click.FormatUtils
import app.allocation.detail.presenter.ScanScreen
import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity

/**
 * @Desc: Màn hình chi tiết văn bản cấp phát gồm thông tin phiếu và các item asset
 */
class AllocDetailFragment : BaseListFragment<EmployeeQuotaView, EmployeeQuotaContract>(), EmployeeQuotaView {

    private lateinit var assetAdapter: AssetDetailAdapter
    private lateinit var rvAsset: ExtRecyclerView<Asset, BaseViewHolder>
    private lateinit var assetSuggestionAdapter: AllocationSuggestionAdapter
    /**
     * False means expanded. Toggled only by the header click handlers in onViewCreated.
     */
    private var allocatedCollapsed = false
    /**
     * Also decides the isPending value given to every newly loaded suggestion, so a reload keeps
     * the user's collapsed or expanded choice.
     */
    private var suggestionsCollapsed = false

    // Hiển thị dialog danh sách hạn cấp
    override fun showAllocationList(quotaList: ArrayList<RequestAllocationDetailResponse>?) {
        EmployeeQuotaDialogFragment().apply {
            // The dialog receives the employee held by the presenter, which may be null when
            // KEY_DATA was missing or failed to parse.
            employee = (presenter as EmployeeQuotaContract).getEmployee()
            this.quotaList = quotaList
        }.showDialog(childFragmentManager)
    }

    //Danh sách gợi ý cấp phát
    override fun showAllocationNorm(allocationNorm: RequestAllocationNormResponse?) {
        val quotaList = allocationNorm?.requestAllocationDetails
        // A null norm, null details or an empty list all take the else branch and hide the whole
        // suggestion section.
        if (!quotaList.isNullOrEmpty()) {
            rlAllocSuggestionCollapse.visible()
            rvAssetSuggestion.visible()
            viewLineSuggestion.visible()

            // Only an explicit true enables quota display; a null requestAllocation or null
            // isViewNorm counts as false.
            assetSuggestionAdapter.quotaVisible = allocationNorm?.requestAllocation?.isViewNorm == true
            //Load ban đầu mở rộng
            quotaList.map { it?.isPending = !suggestionsCollapsed }
            // isPending is set on the items before they reach the adapter, so their first render
            // already matches the current collapse state.
            assetSuggestionAdapter.replaceItems(quotaList)

            if (allocationNorm?.requestAllocation?.isViewNorm != true) {
                //Ẩn số đã cấp và thông báo chưa đc set hạn cấp nếu isViewNorm = false
                tvAllocQuota.gone()
            } else {
                tvAllocQuota.visible()
                //Tính tổng số vượt hạn cấp -> số item vượt hạn cấp bào item_detail item quantity or quantity-diffQuantity
                var totalExceeded = 0
                var totalAssetType = 0
                quotaList?.forEach {
                    totalAssetType += it?.quantity ?: 0
                    // Only rows whose norm type is EXCEED add to totalExceeded, but every row's
                    // quantity adds to totalAssetType.
                    if (it?.normTypeEnumDelegate?.getValue(RequestAllocationDetailResponse.delegatedProperties[0]) == QuotaStatus.EXCEED) {
                        // If allocation already exceeds the norm, the whole requested quantity
                        // counts. Example: quantity 3, allocated 5, norm 4 gives 3. Otherwise only
                        // the part above the norm counts. Example: quantity 3, allocated 2, norm 4
                        // gives 3 + 2 - 4 = 1.
                        totalExceeded +=
                            if ((it?.allocationQuantity ?: 0) > (it?.normQuantity ?: 0)) it?.quantity ?: 0 else (it?.quantity ?: 0) + (it?.allocationQuantity
                                ?: 0) - (it?.normQuantity ?: 0)
                    }
                }

                val exceededQuotaStr = getString(R.string.template_alloc_suggestion_quota, FormatUtils.formatNumber(totalExceeded, null, 0, null, false, 15), FormatUtils.formatNumber(totalAssetType, null, 0, null, false, 15))
                val spannableString = SpannableString(exceededQuotaStr)
                // The clickable, coloured span covers as many trailing characters as the quota
                // string has. The formatted template must therefore end with that text, or the
                // wrong characters are highlighted.
                val spanStartIdx = exceededQuotaStr.length - getString(R.string.quota).length
                val presenterClickListener = PresenterLinkSpan(this@AllocDetailFragment)
                spannableString.setSpan(presenterClickListener, spanStartIdx, exceededQuotaStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(
                    ForegroundColorSpan(hostActivity.colorAt(R.color.colorPrimary)),
                    spanStartIdx,
                    exceededQuotaStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                tvAllocQuota.text = spannableString
                // Without LinkMovementMethod the TextView does not deliver taps to
                // PresenterLinkSpan.
                tvAllocQuota.movementMethod = LinkMovementMethod.getInstance()
            }

            // The count is the list size, so null entries in the details list are counted too.
            tvAllocSuggestion.text = "(${FormatUtils.formatNumber(quotaList?.size, null, 0, null, false, 15)})"
        } else {
            rlAllocSuggestionCollapse.gone()
            rvAssetSuggestion.gone()
            viewLineSuggestion.gone()
        }
    }

    /**
     * click subview
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up by id rather than through synthetic access, so it can be typed with its
        // generic parameters.
        rvAsset = view.findViewById<View>(R.id.rvAsset) as ExtRecyclerView<Asset, BaseViewHolder>
        val presetData: String? = arguments?.getString("KEY_DATA")

        (presenter as EmployeeQuotaContract).setEmployee(
            if (!presetData.isNullOrEmpty()) {
                // Unparsable JSON is swallowed and the employee is set to null, so the screen
                // still opens without employee data.
                try {
                    GsonBuilder().serializeNulls().create().fromJson(presetData, EmployeeResponse::class.java)
                } catch (ep: Exception) {
                    null
                }
            } else null
        )

        assetAdapter = AssetDetailAdapter(hostActivity, null, null, 4)
        assetSuggestionAdapter = AllocationSuggestionAdapter(hostActivity, null, null, 4)

        rvAsset.setAdapter(assetAdapter as BaseListAdapter<Asset, BaseViewHolder>)
        // Paging of the allocated list is driven by QuotaPresenterCallback as the user scrolls.
        rvAsset.loadMoreCallback = QuotaPresenterCallback(this)
        rvAsset.setupRecyclerView()

        rvAssetSuggestion.adapter = assetSuggestionAdapter
        rvAssetSuggestion.setHasFixedSize(true)

        tvChooseAsset.onClick {
            // The employee is written into the activity's shared state before ScanScreen is shown,
            // so that state is set when the scan screen starts.
            AllocationProcessActivity.state.`employee$delegate`.setValue(AllocProcessResponse.propertyDelegates[1], (presenter as EmployeeQuotaContract).getEmployee())
            (hostActivity as AllocationProcessActivity).showFragment(
                    ScanScreen(), false, 1, ScanScreen::class.java.name)
        }
        lnCall.onClick {
            // The tel, mailto and sms links are built from the presenter's current employee at
            // click time, not at view creation.
            openLink("tel:" + (presenter as EmployeeQuotaContract).getEmployee()?.phoneNumber)
        }
        lnEmail.onClick {
            openLink("mailto:" + (presenter as EmployeeQuotaContract).getEmployee()?.email)
        }
        lnSMS.onClick {
            openLink("sms:" + (presenter as EmployeeQuotaContract).getEmployee()?.phoneNumber)
        }
        lnAllocatedCollapse.onClick {
            allocatedCollapsed = !allocatedCollapsed
            // Hides only the list; the header with its count stays visible.
            rvAsset.visibility = if (allocatedCollapsed) View.GONE else View.VISIBLE
        }
        rlAllocSuggestionCollapse.onClick {
            suggestionsCollapsed = !suggestionsCollapsed
            // Every loaded suggestion's isPending flag is flipped with the collapse state, and
            // notifyDataSetChanged redraws the rows with the new flag.
            assetSuggestionAdapter.items?.map { (it as RequestAllocationDetailResponse?)?.isPending = !suggestionsCollapsed }
            assetSuggestionAdapter.notifyDataSetChanged()
            rvAssetSuggestion.visibility = if (suggestionsCollapsed) View.GONE else View.VISIBLE
        }
        // Starts the first load; it must come after the adapters are assigned, because onRefresh
        // uses both of them.
        onRefresh()
    }

    // Opens the dialer, the mail app or the SMS app; when none resolves the link, a chooser is started instead.
    private fun openLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(if (intent.resolveActivity(hostActivity.packageManager) != null) intent else Intent.createChooser(intent, ""))
    }

    // set presenter
    override fun createPresenter(): EmployeeQuotaContract {
        return EmployeeQuotaPresenter()
    }

    override fun onRefresh() {
        // The suggestion list is emptied here, and showAllocationNorm later replaces it.
        assetSuggestionAdapter.resetItems(true) //clear ds goi y khi reload
        // The allocated list is reset here, while showQuotaList appends, so each refresh starts
        // the asset list again from its first page.
        rvAsset.resetPaging()
        tvAllocSuggestion.text = ""
        tvEmployeeAllocated.text = ""
        syncAssetCount()
    }

    override fun getStatusBarColor() = R.layout.fragment_employee_alloc_detail

    fun syncAssetCount() {
        (presenter as EmployeeQuotaContract).loadQuota(rvAsset.getItemCount())
        (presenter as EmployeeQuotaContract).loadAllocationNorm()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Hiển thị thông tin nhân viên
     */
    override fun showEmployee(employee: EmployeeResponse?) {
        // A null employee leaves every employee field as it was.
        employee?.let {
            tvEmployeeName.text = employee.fullName
            tvEmployeeCode.text = employee?.employeeCode
            // Job title and department rows are hidden when empty, rather than shown blank.
            if (employee?.jobPositionName.isNullOrEmpty()) {
                tvTitleName.gone()
            } else {
                tvTitleName.visible()
                tvTitleName.text = employee.jobPositionName
            }
            if (employee?.organizationUnitName.isNullOrEmpty()) {
                tvDepartment.gone()
            } else {
                tvDepartment.visible()
                tvDepartment.text = employee.organizationUnitName
            }

            AvatarView.setAvatarText(avAvatar, employee.fullName, true, 2)
            // Loads the avatar by amisUserID, falling back to amisID when that is null or empty.
            avAvatar.loadAvatar(if (employee.amisUserID.isNullOrEmpty()) employee.amisID else employee.amisUserID)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
    Hiển thị ds cấp phát
     */
    @SuppressLint("SetTextI18n")
    override fun showQuotaList(list: ArrayList<Asset>?, total: Int?) {
        // A null total leaves the count text unchanged; onRefresh is what clears it.
        total?.let { tvEmployeeAllocated.text = "(${FormatUtils.formatNumber(it, null, 0, null, false, 15)})" }

        // Adds the page to the existing items instead of replacing them, so successive pages build
        // up the full list.
        assetAdapter.addItems(list)
    }

    override val leftIconRes: Int get() = R.drawable.ic_nav_back
    override val titleRes: Int get() = R.string.object_asset
    override fun showsHeader() = true

    override fun onBackClicked() {
        hostActivity.onBackPressed()
    }
}
