/*
 * Binds asset-type rows into an indented list and reports clicks back through onItemClick. Each
 * row's indent is its count minus the count of row 0, stored in baseIndent, so the shared field
 * only holds the right base once position 0 has been bound. The expand icon and the whole row call
 * the same callback, told apart by the second argument.
 */
package app.asset.filter.type

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.api.callback.colorAt
import app.api.callback.colorAtAttr
import app.api.callback.gone
import app.api.callback.onClick
import app.api.callback.visible
import app.asset.filter.AssetListParams
import app.base.adapters.BaseListAdapter
import app.base.adapters.BaseViewHolder
import app.model.item.BaseItem
import vn.com.cyretro.c.amisasset.R

class MultiLevelTreeAdapter(

    ctx: Context,
    list: ArrayList<AssetListParams>?,
    private val onItemClick: (assetItem: AssetListParams, isModifyClicked: Boolean) -> Unit

) : BaseListAdapter<AssetListParams, BaseViewHolder>(ctx, null) {

    /**
     * Pixel width of one indent level; a row's start margin is a whole multiple of this.
     */
    private val indentWidth = ctx.resources.getDimensionPixelSize(R.dimen.padding_xlayout)
    /**
     * Shared across all bind calls; only the bind for position 0 writes it, and every row reads
     * it.
     */
    private var baseIndent: Int = 0

    override fun bindItem(holder: BaseViewHolder, item: AssetListParams?, position: Int) {
        val assetItem = item as AssetListParams?

        holder.itemView.findViewById<AppCompatTextView>(R.id.tvContent)?.text = assetItem?.description

        // If row 0 has count 2 and a later row has count 4, indentLevel is 2 and that row is
        // pushed in by 2 * indentWidth.
        if (position == 0) {
            baseIndent = assetItem?.count ?: 0
        }

        // relative indent level
        val indentLevel = ((assetItem?.count ?: 0) - baseIndent)

        holder.itemView.findViewById<AppCompatTextView>(R.id.tvContent)?.let {
            var layout = it.layoutParams as ViewGroup.MarginLayoutParams
            // A row with a lower count than row 0 would get a negative level, so it is clamped to
            // no margin.
            layout.marginStart = if (indentLevel < 0) 0 else (indentLevel * indentWidth)
            it.layoutParams = layout
        }

        holder.itemView.findViewById<AppCompatImageView>(R.id.ivExpand)?.let {
            // The favorite flag selects between the back and forward arrow drawables.
            it.setImageResource(
                if (assetItem?.favorite == true) R.drawable.ic_back_green else R.drawable.ic_nav_forward
            )
        }
        // Icon taps pass true as isModifyClicked so the caller can tell them from a tap on the
        // rest of the row.
        holder.itemView.findViewById<AppCompatImageView>(R.id.ivExpand)?.onClick {
            if (assetItem != null) onItemClick(assetItem, true)
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.ivExpand)?.let {
            // Rows that are not active hide the icon, which also removes that click path.
            if (assetItem?.active == true) it.visible() else it.gone()
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvContent)?.let {
            it.setTextColor(
                if (assetItem?.enabled == true) {
                    holder.itemView.context.colorAt(R.color.colorPrimary)
                } else {
                    holder.itemView.context.colorAtAttr(R.attr.theme_textBlack)
                }
            )
        }

        // Tapping anywhere else on the row reports false as isModifyClicked.
        holder.itemView.onClick {
            if (assetItem != null) onItemClick(assetItem, false)
        }
    }

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {

        return BaseViewHolder(view)

    }

    override fun getLayoutRes(): Int {

        return R.layout.item_multi_level_tree

    }
}
