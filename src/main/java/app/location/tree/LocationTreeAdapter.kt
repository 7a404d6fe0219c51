/*
 * Renders a flat list of AssetListParams as tree rows and reports taps through onItemClick.
 * bindItem fills each row from the item's description, count, active and favorite fields. A tap on
 * the expand icon reports (item, true) and a tap on the whole row reports (item, false). View type
 * 10 uses a separate title layout and holder, which onBindViewHolder fills with only the
 * description. The constructor's list is not handed to the base class, which receives null.
 */
package app.location.tree

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.api.callback.colorAt
import app.api.callback.colorAtAttr
import app.api.callback.gone
import app.api.callback.onClick
import app.api.callback.visible
import app.asset.filter.AssetListParams
import app.base.adapters.BaseListAdapter
import app.base.adapters.BaseViewHolder
import java.util.ArrayList
import kotlinx.android.synthetic.main.item_employee_title.view.*
import kotlinx.android.synthetic.main.item_multi_level_tree.view.*
import vn.com.cyretro.c.amisasset.R

class LocationTreeAdapter(
    ctx: Context,
    list: ArrayList<AssetListParams>?,
    private val onItemClick: (AssetListParams?, Boolean) -> Unit,
) :
    BaseListAdapter<AssetListParams, BaseViewHolder>(ctx, null) {

    override fun getLayoutRes(): Int = R.layout.item_multi_level_tree

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder = BaseViewHolder(view)

    /**
     * Pixel indent applied to rows whose count is deeper than selectedLevel.
     */
    private val indentStep = context.resources.getDimensionPixelSize(R.dimen.padding_xlayout)

    /**
     * Takes effect only as rows are next bound; nothing here triggers a rebind.
     */
    var selectedLevel = 0

    class TitleViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun bindItem(holder: BaseViewHolder, itemData: AssetListParams?, position: Int) {
        holder.itemView.run {
            //Set data
            tvContent.text = itemData?.description

            //Set margin
            val params = tvContent.layoutParams as ViewGroup.MarginLayoutParams
            // With selectedLevel 1, an item whose count is 1, or null (read as 0), sits flush,
            // while a count of 2 gets indentStep.
            params.marginStart = if ((itemData?.count ?: 0) <= selectedLevel) 0 else indentStep
            tvContent.layoutParams = params

            //Expand
            ivExpand.onClick { onItemClick(itemData, true) }
            //Set text color
            tvContent.setTextColor(
                if (itemData?.active == true) {
                    this.context.colorAt(R.color.colorPrimary)
                } else {
                    this.context.colorAtAttr(R.attr.theme_textBlack)
                }
            )

            // Only active rows show the expand icon; inactive rows still get an image set, but it
            // stays gone.
            if (itemData?.active == true) ivExpand.visible() else ivExpand.gone()

            ivExpand.setImageResource(
                if (itemData?.favorite == true) {
                    R.drawable.ic_back_green
                } else {
                    R.drawable.ic_nav_forward
                }
            )
            //Item
            holder.itemView.onClick { onItemClick(itemData, false) }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
    ) {
        // TitleViewHolder instances come only from onCreateViewHolder when viewType is 10.
        if (holder is TitleViewHolder) {
            val item = items[position]
            holder.itemView.run {
                tvTitleEmployee.text = item?.description
            }
        } else
            super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any other view type falls back to the base adapter's holder.
        return if (viewType == 10) {
            TitleViewHolder(inflater.inflate(R.layout.item_employee_title, parent, false))
        } else
            super.onCreateViewHolder(parent, viewType)

    }
}
