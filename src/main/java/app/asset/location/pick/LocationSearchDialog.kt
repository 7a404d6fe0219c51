/*
 * Shows a bottom sheet for searching a caller-supplied location list and picking one.
 * onViewCreated first drops entries whose isParent is true. It then hooks the search view so each
 * query change clears the adapter, filters the remaining locations and switches between the result
 * list and the no-data text and image. The adapter gets a LocationPickHandler built with this
 * dialog, and the keyboard is requested on the search field after a delay. Callers must set
 * locations before the view is created, because it is filtered only once.
 */
package app.asset.location.pick

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import allocation.process.LocationLevelResponse
import app.api.callback.ViewContract
import app.api.callback.invisible
import app.api.callback.visible
import app.asset.location.choose.ChooseLocationAdapter
import app.base.BaseBottomSheetDialog
import app.ui.focus.AppHelper
import app.ui.focus.KeyboardRequester
import vn.com.cyretro.c.amisasset.R
import vn.com.cyretro.c.amisasset.customview.searchview.SearchView

class LocationSearchDialog : BaseBottomSheetDialog(), ViewContract {

    /**
     * Set by the caller; nothing in this class invokes it directly.
     */
    var onItemSelected: ((LocationLevelResponse) -> Unit)? = null

    var locations: ArrayList<LocationLevelResponse?>? = null

    private lateinit var adapter: ChooseLocationAdapter

    override fun getStatusBarColor(): Int = R.layout.dialog_fragment_search_location

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps entries whose isParent is false or null, and null entries too; e.g. [Building
        // (parent), Room 1, Room 2] becomes [Room 1, Room 2].
        locations = locations?.filterTo(arrayListOf()) { it?.isParent != true }

        // The adapter is reset before anything is added, so results from the previous query never
        // remain alongside the new ones.
        requireView().findViewById<SearchView>(R.id.svSearchView).queryListener = {
            adapter.resetItems(false)
            //Nếu query hiện tại có dữ liệu
            if (requireView().findViewById<SearchView>(R.id.svSearchView).query.isNotEmpty()) {
                // The name has its accents removed before comparing; the code is compared as
                // typed. Either must contain the query, ignoring case: "kho" matches "Kho
                // A".
                val query = AppHelper.removeAccents(requireView().findViewById<SearchView>(R.id.svSearchView).query)
                // Each query filters the full stored list rather than the last result, so both
                // narrowing and widening the query work.
                val temp: java.util.ArrayList<LocationLevelResponse?> =
                    locations?.filterTo(arrayListOf()) { item ->
                        // bỏ dấu name để search
                        AppHelper.removeAccents(item?.locationName)?.contains(query.orEmpty(), ignoreCase = true) == true ||
                                // search theo mã
                                item?.locationCode?.contains(query.orEmpty(), ignoreCase = true) == true
                    } as java.util.ArrayList<LocationLevelResponse?>

                // A non-empty query with no match hides the list and shows the no-data text and
                // image.
                if (temp.isEmpty()) {
                    requireView().findViewById<RecyclerView>(R.id.rvLocation).invisible()
                    requireView().findViewById<AppCompatTextView>(R.id.tvNodata).visible()
                    requireView().findViewById<AppCompatImageView>(R.id.ivSearchNoData).visible()
                } else {
                    adapter.addItems(temp)
                    requireView().findViewById<RecyclerView>(R.id.rvLocation).visible()
                    requireView().findViewById<AppCompatTextView>(R.id.tvNodata).invisible()
                    requireView().findViewById<AppCompatImageView>(R.id.ivSearchNoData).invisible()
                }
            } else {
                // An empty query hides both the list and the no-data views, so nothing is listed
                // until the user types.
                requireView().findViewById<RecyclerView>(R.id.rvLocation).invisible()
                requireView().findViewById<AppCompatTextView>(R.id.tvNodata).invisible()
                requireView().findViewById<AppCompatImageView>(R.id.ivSearchNoData).invisible()
            }
        }

        // The query listener above reads this lateinit field, so a query change before this
        // assignment would throw UninitializedPropertyAccessException.
        adapter = ChooseLocationAdapter(
            hostActivity,
            arrayListOf(),
            LocationPickHandler(this),
        ).apply {
            requireView().findViewById<RecyclerView>(R.id.rvLocation).adapter = this
        }

        // The KeyboardRequester is queued on the edit text with post inside runDelayed, rather
        // than run directly during onViewCreated.
        runDelayed {
            hostActivity.let {
                requireView().findViewById<SearchView>(R.id.svSearchView).extEditText.editText.apply {
                    post(KeyboardRequester(this, it))
                }
            }
        }
    }

}
