/*
 * Binds each MoreItemType value to a row inflated from item_more_item, filling the text and icon
 * from the resource ids that the value carries. Each bind attaches a click listener built from
 * this delegate and the bound value. Every row gets the layout padding as its left and right
 * margins. ASSET_LIST and ASSET_ALLOCATION also get a small gap below, and ASSET_EVALUATION,
 * ASSET_INCREASE and ASSET_LIQUIDATION a small gap above.
 */
package app.more.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.api.callback.onClick
import app.base.adapters.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import vn.com.cyretro.c.amisasset.R

class ActionItemDelegate(
    val onItemClick: (MoreItemType) -> Unit,
) : ItemViewBinder<MoreItemType, BaseViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BaseViewHolder {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        val view = inflater.inflate(R.layout.item_more_item, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: MoreItemType) {
        // Scoping to itemView makes findViewById and onClick act on the row root.
        with(holder.itemView) {
            val action = item
            val padding = context.resources.getDimensionPixelSize(R.dimen.padding_layout)
            findViewById<AppCompatTextView>(R.id.tvAction).text =
                context.getString(action.titleRes)

            findViewById<AppCompatImageView>(R.id.ivIcon).setImageResource(action.iconRes)

            // The listener is built on every bind, so it is tied to the item currently bound to
            // this row.
            onClick(ItemClickListener(this@ActionItemDelegate, action) as (View) -> Unit)

            val lnAction = findViewById<RelativeLayout>(R.id.lnItem)
            // Every branch sets all four margins and the background, because holders are recycled
            // and a row must not keep the margins of the item it showed before.
            when (action) {
                MoreItemType.ASSET_LIST, MoreItemType.ASSET_ALLOCATION -> {
                    lnAction.setBackgroundResource(R.drawable.bg_null_gray_radius_xsmall_selector)
                    // The cast needs the parent to give margin-aware layout params; assigning
                    // layoutParams back makes the view lay out again with the new margins.
                    val param = lnAction.layoutParams as ViewGroup.MarginLayoutParams
                    param.setMargins(
                        padding,
                        0,
                        padding,
                        context.resources.getDimensionPixelSize(R.dimen.padding_xsmall)
                    )
                    lnAction.layoutParams = param
                }

                MoreItemType.ASSET_EVALUATION, MoreItemType.ASSET_INCREASE, MoreItemType.ASSET_LIQUIDATION -> {
                    lnAction.setBackgroundResource(R.drawable.bg_null_gray_radius_xsmall_selector)
                    val param = lnAction.layoutParams as ViewGroup.MarginLayoutParams
                    param.setMargins(
                        padding,
                        context.resources.getDimensionPixelSize(R.dimen.padding_xsmall),
                        padding,
                        0
                    )
                    lnAction.layoutParams = param
                }

                else -> {
                    lnAction.setBackgroundResource(R.drawable.bg_null_gray_radius_xsmall_selector)
                    val param = lnAction.layoutParams as ViewGroup.MarginLayoutParams
                    // Rows outside both groups get only the horizontal padding and no vertical
                    // gap.
                    param.setMargins(padding, 0, padding, 0)
                    lnAction.layoutParams = param
                }
            }
        }
    }

}
