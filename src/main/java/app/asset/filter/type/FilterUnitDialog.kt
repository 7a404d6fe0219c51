/*
 * Shows a bottom sheet for picking a unit from a flat list that encodes a tree, where a unit's
 * limit value points at the ownerId of its parent. When the view is created, the units given
 * through the chained setters are grouped by that parent key and flagged active when they have
 * children. The units with the smallest count become the top level. The current selection is then
 * resolved, and the adapter is filled either with the selection's parent and every unit under it,
 * or with the top-level units. Title, hint, items and any preset selection must be supplied before
 * the view is created, because they are read only there.
 */
package app.asset.filter.type

import android.os.Bundle
import android.view.View
import app.api.callback.onClick
import app.base.BaseBottomSheetDialog
import app.base.adapters.BaseViewHolder
import app.asset.filter.AssetListParams
import kotlinx.android.synthetic.main.dialog_fragment_filter_unit_management.*
import vn.com.cyretro.c.amisasset.R
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView

class FilterUnitDialog : BaseBottomSheetDialog() {

    private var title: String? = null
    private var hint: String? = null
    lateinit var rvData: ExtRecyclerView<AssetListParams, BaseViewHolder>
    lateinit var adapter: MultiLevelTreeAdapter
    @JvmField var onUnitSelected: ((AssetListParams) -> Unit)? = null
    /**
     * Raw input from setItems; null entries are kept here but ignored throughout onViewCreated.
     */
    @JvmField val units = arrayListOf<AssetListParams?>()
    /**
     * Units whose count equals the smallest count found, used as the top level of the tree.
     */
    @JvmField val levelUnits = arrayListOf<AssetListParams>()
    /**
     * Units that have at least one child.
     */
    @JvmField val filteredUnits = arrayListOf<AssetListParams>()
    @JvmField var resultUnits = arrayListOf<AssetListParams>()

    /**
     * Maps a parent's ownerId to the units whose limit equals it; units with a null limit are
     * never added.
     */
    @JvmField val childrenByParent = HashMap<Int?, ArrayList<AssetListParams>>()
    /**
     * May be preset by the caller; if it is still null in onViewCreated, the first enabled unit is
     * chosen.
     */
    @JvmField var selectedUnit: AssetListParams? = null


    override fun getStatusBarColor(): Int = R.layout.dialog_fragment_filter_unit_management
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvData = view.findViewById(R.id.rvData) as ExtRecyclerView<AssetListParams, BaseViewHolder>
        tvTitle.text = title
        hint?.let { svSearchView.setHint(it) }
        adapter = MultiLevelTreeAdapter(hostActivity, null, ItemClickHandler(this) as (AssetListParams, Boolean) -> Unit)

        rvData.setAdapter(adapter)
        rvData.hasFixedSize = true
        rvData.setupRecyclerView()

        tvCancel.onClick(ClearSearchAction(this) as (View) -> Unit)

        svSearchView.queryListener =
            SearchQueryHandler(
                this
            ) as (String) -> Unit
        // Find the smallest count and group the units by their limit
        var min = Int.MAX_VALUE
        units.forEach { asset ->
            if (asset == null) return@forEach
            // A unit with a null count never matches min later, so it can't become top-level.
            asset.count?.let { count ->
                if (count < min) {
                    min = count
                }
            }
            asset.limit?.let {
                childrenByParent.getOrPut(it) { ArrayList() }.add(asset)
            }
        }
        // A second pass is needed because childrenByParent must be complete before active can be
        // decided for any unit.
        units.forEach { asset ->
            if (asset == null) return@forEach
            // Example: A (ownerId 1), B (ownerId 2, limit 1) and C (ownerId 3, limit 1) give
            // childrenByParent {1: [B, C]}, so only A becomes active.
            val children = childrenByParent[asset.ownerId]
            asset.active = children?.isNotEmpty() == true
            if (asset.count == min) {
                levelUnits.add(asset)
            }
            if (asset.active) {
                filteredUnits.add(asset)
            }
        }
        if (selectedUnit == null) {
            selectedUnit = units.firstOrNull { it?.enabled == true }
        } else {
            // With a preset selection, only units sharing its ownerId stay enabled, and
            // selectedUnit is replaced by the last such unit, so later steps use the list's own
            // instance.
            for (unit in units) {
                if (unit == null) continue
                unit.enabled = unit.ownerId == selectedUnit?.ownerId
                if (unit.enabled == true) {
                    selectedUnit = unit
                }
            }
        }
        // Show the unit the selection belongs to together with its children
        if (selectedUnit?.limit != null) {
            val selectedId = selectedUnit?.limit
            // The parent is found by matching its ownerId to the selection's limit; in the example
            // above, selecting B shows A (marked favorite), then B and C.
            val selectedItem = units.firstOrNull { it?.ownerId == selectedId }
            if (selectedItem != null) {
                selectedItem.favorite = true
                adapter.addItem(selectedItem)
                adapter.addItems(childrenByParent[selectedId])
            } else {
                // No unit carries that ownerId, so the top-level view is shown instead.
                updateLevelItems()
            }
            adapter.notifyDataSetChanged()
        } else if (selectedUnit != null) {
            updateLevelItems()
            adapter.notifyDataSetChanged()
        } else {
            updateLevelItems()
        }
        // Copies what the adapter holds after filling, so later changes to the adapter's list
        // don't change this one.
        resultUnits = ArrayList(adapter.items)

    }

    private fun updateLevelItems() {
        // A single top-level unit is shown, followed by its children when it is active; several
        // top-level units are shown as a flat list without children.
        if (levelUnits.size == 1) {
            val item = levelUnits.first()
            adapter.addItem(item)
            if (item.active == true) {
                item.favorite = true
                adapter.addItems(childrenByParent[item.ownerId])
            }
        } else {
            rvData.setData(levelUnits)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns this so setters can be chained before showing; the value is applied in
     * onViewCreated.
     */
    fun setTitle(title: String): FilterUnitDialog {
        this.title = title
        return this
    }

    fun setHint(hint: String): FilterUnitDialog {
        this.hint = hint
        return this
    }

    /**
     * A null list leaves the current units untouched; otherwise it replaces them.
     */
    fun setItems(items: List<AssetListParams?>?): FilterUnitDialog {
        if (items != null) {
            units.clear()
            units.addAll(items)
        }
        return this
    }
}
