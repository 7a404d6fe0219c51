/*
 * Toggles whether a field of an AllocAssetFragment held in holder may be edited: mode 0 handles
 * the note field and mode 1 the contract-id field. It shows the matching edit icon only while that
 * field is locked.
 */
package unnamed

import android.view.View
import allocation.process2.AllocAssetFragment
import kotlinx.android.synthetic.main.fragment_alloc_asset.*

class EditToggleAction(val mode: Int, val holder: Any): (Boolean) -> Unit {
    override fun invoke(nv: Boolean) {
        when (mode) {
            0 -> {
                val activity = (holder as AllocAssetFragment)
                // The field stays editable when nv is true or its trimmed text is empty, so nv
                // false with text "  " still enables it.
                activity.edtNote.editText!!.isEnabled =
                    nv || activity.edtNote.text.trim().isEmpty()
                // The visibility reads back the enabled state set just above, so it must run after
                // that line.
                activity.ivEditNote.visibility =
                    if (!activity.edtNote.editText!!.isEnabled) View.VISIBLE else View.INVISIBLE
            }
            1 -> {
                val activity = (holder as AllocAssetFragment)
                activity.edtContractId.editText!!.isEnabled =
                    nv || activity.edtContractId.text.trim().isEmpty()
                activity.ivEdit.visibility =
                    if (!activity.edtContractId.editText!!.isEnabled) View.VISIBLE else View.INVISIBLE
            }
            else -> throw NullPointerException()
        }
    }
}
