/*
 * Handles a click on the allocation save control by first checking that the contract field holds
 * non-blank text, and if it is blank it shows a NoticeDialog with ShowKeyboardAfterDelay as its
 * result callback. Otherwise it fills the shared AllocationProcessActivity.state with the note
 * text and one UsageHistory entry per allocation item. It then wraps that state in an
 * AllocationRequest and hands it to the presenter's loadAssets.
 */
package allocation.process2

import allocation.process.AllocationRequest
import allocation.process.UsageHistory
import android.view.View
import app.allocation.dialog.NoticeDialog
import vn.com.cyretro.c.amisasset.R
import vn.com.cyretro.c.amisasset.customview.texts.ExtEditText
import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity

internal class SaveAction(@JvmField val fragment: AllocAssetFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val edtContract = fragment.requireView().findViewById<ExtEditText>(R.id.edtContractId)
        // The text is trimmed first, so a contract field holding only spaces also blocks the save
        // and shows the dialog.
        if (edtContract.text.trim().isEmpty()) {
            val dlg = NoticeDialog()
            dlg.message = fragment.getString(R.string.error_process_no_empty)
            dlg.resultCallback = ShowKeyboardAfterDelay(this)
            dlg.showDialog(fragment.childFragmentManager)
        } else {
            val request = AllocationRequest()
            // When the shared state is null the apply block is skipped, response is null and the
            // request is sent with a null processResponse. The process@ label lets the inner
            // UsageHistory block read the state's fields even where UsageHistory has properties of
            // the same name.
            val response = AllocationProcessActivity.state?.apply process@{
                val edtNote = fragment.requireView().findViewById<ExtEditText>(R.id.edtNote)
                description = edtNote.text
                reason = edtNote.text
                // Because the check is a when over a nullable Boolean with an else branch, only
                // true gives 1, and both false and null give 0.
                val allocationType = when (AllocationProcessActivity.hasPendingData) {
                    true -> 1
                    else -> 0
                }
                // A new list replaces any earlier one, so saving twice does not add duplicate
                // history entries.
                usageHistory = ArrayList()
                allocationItems.forEach { item ->
                    usageHistory?.add(
                        UsageHistory().apply {
                            // A non-numeric or null item id becomes a null assetId instead of
                            // throwing.
                            assetId = item?.id?.toIntOrNull()
                            this.allocationType = allocationType
                            quantity = item?.quantity
                            fromAssetStatusId = item?.statusId
                            assetStatusId = 1
                            // Without this@process, locationId would resolve to the UsageHistory's
                            // own property and copy its unset value onto itself.
                            locationId = this@process.locationId
                            locationName = this@process.locationName
                            usedOrganizationUnitId = this@process.usedOrganizationUnitId
                            usedOrganizationUnitName = this@process.usedOrganizationUnitName
                            employeeId = this@process.employeeId
                            employeeName = this@process.employeeName
                            refNo = this@process.processNo
                            // This is the note text, because description was set from edtNote a
                            // few lines above.
                            reason = this@process.description
                            // The from fields keep each item's current holder, location and unit,
                            // while the fields around them take the new values from the state.
                            fromEmployeeId = item?.employeeId
                            fromLocationId = item?.locationId
                            fromManagementUnitId = item?.managementUnitId
                            fromRepresentativeId = item?.representativeId
                            this.representativeId = this@process.representativeId
                            representativeName = this@process.representativeName
                            managementUnitId = item?.managementUnitId
                            managementUnitName = item?.managementUnitName
                            occurenceDate = this@process.processDate
                            entityState = 1
                            occurrenceType = 1
                        }
                    )
                }
                processType = 1
            }
            request.processResponse = response
            (fragment.presenter as AllocAssetPresenterContract).loadAssets(request)
        }
    }
}
