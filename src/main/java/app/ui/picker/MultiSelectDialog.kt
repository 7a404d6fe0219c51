/*
 * Shows a bottom sheet where the user ticks several FormItem entries, optionally narrowed by a
 * search box, and passes the chosen list to onSelectionChanged when Done is tapped. The chained
 * setters fill items, selectedItems and title before the view exists. onViewCreated then copies
 * the selection onto each item's required flag, builds the adapter and runs the first filter. Each
 * tap in the adapter rebuilds selectedItems from that flag, and each query change reruns
 * filterItems against the full items list.
 */
package app.ui.picker

import allocation.process.AssetTypeResponse
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.api.callback.onClick
import app.api.callback.visible
import app.base.BaseMvpBottomSheet
import app.model.item.FormItem
import app.select.MultiSelectAdapter
import app.ui.focus.AppHelper
import app.ui.toast.decor.ItemOffsetDecoration
import vn.com.cyretro.c.amisasset.R
import vn.com.cyretro.c.amisasset.customview.searchview.SearchView
import java.text.Normalizer
import java.util.regex.Pattern

open class MultiSelectDialog : BaseMvpBottomSheet<ItemPickerView, ItemPickerPresenter>(), ItemPickerView {

    private var title: String? = null
    @JvmField var hint: String? = null
    @JvmField var showSearch = false
    /**
     * Invoked only from the Done button, with the current selectedItems list.
     */
    @JvmField var onSelectionChanged: ((ArrayList<FormItem<*, String>>) -> Unit)? = null

    lateinit var adapter: MultiSelectAdapter
    /**
     * Holds the chosen items, with at most one entry per key; a tap rebuilds it and Done hands it
     * out as it stands.
     */
    private var selectedItems = ArrayList<FormItem<*, String>>()
    private var items = ArrayList<FormItem<*, String>>()

    /**
     * Uses each item's required flag as the checked marker. An item is set when any selected item
     * shares its key and cleared otherwise, so flags left from earlier runs are overwritten.
     */
    open fun markSelectedItems() {
        items.forEach { item ->
            item?.let { item.required = selectedItems.any { it?.key == item.key } }
        }
    }

    /**
     * Clears the adapter and refills it from the full items list each time, so an earlier filter
     * never narrows a later one. Under NFD the query "Máy " splits the accent into a combining
     * mark, which is removed, and trimming leaves "May". An item then stays when its value or
     * defaultValue, after AppHelper.removeAccents, contains "May" in any letter case. A blank
     * query shows every item.
     */
    fun filterItems() {
        adapter.resetItems(false)
        val query = requireView().findViewById<SearchView>(R.id.svSearchView).query
        var unsignedQuery = ""
        if (!query.isNullOrEmpty()) {
            // Strip diacritics from the query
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title?.let {
            if (it.isNotEmpty())
                requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text = it
        }
        adapter =
            MultiSelectAdapter(hostActivity, null) { item ->
                ToggleItemLambda(this).invoke(item)
                // After ToggleItemLambda runs, every entry with the tapped item's key is dropped.
                // The item is added back only when its required flag is true, so a key never
                // appears twice.
                selectedItems =
                    (selectedItems.asSequence().filter { it?.key != item?.key }.toMutableList()
                            as ArrayList<FormItem<*, String>?>) as ArrayList<FormItem<*, String>>
                if (item?.required == true) selectedItems.add(item)
            }
        requireView().findViewById<RecyclerView>(R.id.rvMultiSelect).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvMultiSelect).addItemDecoration(
            ItemOffsetDecoration(
                resources.getDimensionPixelSize(R.dimen.line)
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rvMultiSelect).adapter = adapter

        requireView().findViewById<AppCompatTextView>(R.id.tvDone).onClick {
            onSelectionChanged?.invoke(selectedItems)
            dismiss()
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvCancel).onClick {
            dismiss()
        }
        if (showSearch) {
            requireView().findViewById<SearchView>(R.id.svSearchView).visible()
            // When search is shown, the list container is stretched to the full screen height.
            requireView().findViewById<LinearLayout>(R.id.lnMultiSelect).let { ln ->
                ln.layoutParams =
                    ln.layoutParams.apply {
                        height =
                            resources.displayMetrics.heightPixels
                    }

                // Set the hint and the query listener of the search view
                requireView().findViewById<SearchView>(R.id.svSearchView).let { searchView ->
                    hint?.let { searchView.setHint(it) }
                    searchView.queryListener = {
                        filterItems()
                    }
                }
            }
        }
        // Marking must come before filtering so the adapter receives items whose flags already
        // match selectedItems. An empty items list goes to the onEmptyItems hook instead.
        if (items.isEmpty()) onEmptyItems()
        else {
            markSelectedItems()
            filterItems()
        }
    }

    override fun createPresenter(): ItemPickerPresenter = ItemPickerPresenterImpl()

    override fun showItems(list: ArrayList<AssetTypeResponse>?) {
    }

    open fun onEmptyItems() {
    }

    override fun getStatusBarColor(): Int = R.layout.dialog_fragment_multi_select

    /**
     * A null argument keeps the current selection; otherwise its contents are replaced. This
     * affects the initial marks only if it is called before the view is created.
     */
    fun setSelectedItems(selectedItems: List<FormItem<*, String>>?): MultiSelectDialog {
        selectedItems?.let {
            this.selectedItems.clear()
            this.selectedItems.addAll(it)
        }
        return this
    }

    /**
     * Null keeps the current items, while an empty list clears them, which later routes
     * onViewCreated to onEmptyItems. Items set after the view exists appear only when filterItems
     * runs again.
     */
    fun setItems(items: List<FormItem<*, String>>?): MultiSelectDialog {
        items?.let {
            this.items.clear()
            this.items.addAll(it)
        }
        return this
    }

    fun setTitle(title: String): MultiSelectDialog {
        this.title = title
        return this
    }
}
