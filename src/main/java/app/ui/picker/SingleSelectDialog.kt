/*
 * Shows a bottom sheet list from which the user picks one FormItem; a tap passes it to
 * onItemSelected and closes the sheet. The caller sets title, hint, selectedItem, showSearch and
 * items before the view is built. onViewCreated marks the preselected entry through each item's
 * required flag and fills the adapter through filterSingleItems. When search is on, that filter
 * reruns on every query change.
 */
package app.ui.picker

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.api.callback.gone
import app.api.callback.visible
import app.base.BaseBottomSheetDialog
import app.model.item.FormItem
import app.select.SingleSelectAdapter
import app.ui.focus.AppHelper
import app.ui.toast.decor.ItemOffsetDecoration
import vn.com.cyretro.c.amisasset.R
import vn.com.cyretro.c.amisasset.customview.searchview.SearchView
import java.text.Normalizer
import java.util.regex.Pattern

class SingleSelectDialog : BaseBottomSheetDialog() {

    var title: String? = null
    var hint: String? = null
    var selectedItem: FormItem<*, String>? = null
    var showSearch = false
    /**
     * Invoked only from an adapter tap, with the item asserted non-null, just before the sheet is
     * dismissed.
     */
    var onItemSelected: ((FormItem<*, String>) -> Unit)? = null

    private lateinit var adapter: SingleSelectAdapter
    private var items = ArrayList<FormItem<*, String>>()

    companion object {
        const val INITIAL_POSITION = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or empty title hides the title view instead of showing it blank.
        if (title.isNullOrEmpty().not()) {
            requireView().findViewById<AppCompatTextView>(R.id.tvTitle).let { tv ->
                tv.text = title
                tv.visible()
            }
        } else requireView().findViewById<AppCompatTextView>(R.id.tvTitle).gone()

        // Items whose key equals selectedItem's key get required = true and all others false. With
        // no selectedItem, the flags are left as they were.
        selectedItem?.let { item ->
            items.forEach { it?.required = it?.key == item.key }
        }

        // Initialize the adapter with an empty list
        adapter = SingleSelectAdapter(
            hostActivity, ArrayList()
        ) { item ->
            onItemSelected?.invoke(item!!)
            dismiss()
        }

        requireView().findViewById<RecyclerView>(R.id.rvSingleSelect).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvSingleSelect).addItemDecoration(
            ItemOffsetDecoration(
                resources.getDimensionPixelSize(R.dimen.line)
            )
        )
        // The adapter starts with an empty list and is filled by the filter call below. That call
        // must run after this assignment because it uses adapter.
        requireView().findViewById<RecyclerView>(R.id.rvSingleSelect).adapter = adapter

        // Filter the items based on the search query
        filterSingleItems()

        // Handle search functionality
        if (showSearch) {
            requireView().findViewById<SearchView>(R.id.svSearchView).visible()
            requireView().findViewById<LinearLayout>(R.id.lnSingleSelect).let { ln ->
                ln.layoutParams =
                    ln.layoutParams.apply {
                        height =
                            resources.displayMetrics.heightPixels
                    }

                // Set the hint and the query listener of the search view
                requireView().findViewById<SearchView>(R.id.svSearchView).let { searchView ->
                    hint?.let { searchView.setHint(it) }
                    searchView.queryListener = {
                        filterSingleItems()
                    }
                }
            }
        }
    }

    /**
     * Clears the adapter and refills it from the full items list. The query is NFD-normalized and
     * stripped of combining marks, so "Bàn" is searched as "Ban". An item stays when its
     * accent-stripped value or defaultValue contains that text in any letter case, and a blank
     * query shows all items.
     */
    fun filterSingleItems() {
        adapter.resetItems(false)

        // Get the search query from the SearchView and strip its diacritics
        val query = requireView().findViewById<SearchView>(R.id.svSearchView).query
        var unsignedQuery = ""
        if (!query.isNullOrEmpty()) {
            val s = Normalizer.normalize(query, Normalizer.Form.NFD)
            unsignedQuery = Pattern.compile("[\\p{InCombiningDiacriticalMarks}]").matcher(s).replaceAll("")
        }
        val keySearch = unsignedQuery.trim()
        if (keySearch.isEmpty()) adapter.addItems(items)
        else {
            val mItemSearch = ArrayList<FormItem<*, String>>()
            for (item in items) {
                if (AppHelper.removeAccents(item?.value).contains(keySearch, ignoreCase = true)
                    || AppHelper.removeAccents(item?.defaultValue).contains(keySearch, ignoreCase = true)
                ) mItemSearch.add(item)
            }
            adapter.addItems(mItemSearch)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getStatusBarColor(): Int = R.layout.layout_single_bottom_sheet_dialog

    /**
     * Null or empty input is ignored and keeps the earlier items, so this setter cannot clear the
     * list. A non-empty list replaces the contents, and the dialog is returned for chaining.
     */
    fun setItems(listItem: List<FormItem<*, String>>?): SingleSelectDialog {
        listItem?.let {
            if (it.isNotEmpty()) {
                items.clear()
                items.addAll(it)
            }
        }
        return this
    }
}
