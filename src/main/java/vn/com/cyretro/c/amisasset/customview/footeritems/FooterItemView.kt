/*
 * Builds one footer item: it inflates an icon and a label, then reads the icons, label text, icon
 * size and two text colours from styled attributes. applyState later swaps the icon and text
 * colour when the item becomes active or inactive, and iconNormal gates every change there.
 */
package vn.com.cyretro.c.amisasset.customview.footeritems

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import kotlinx.android.synthetic.main.view_footer_item.view.*
import vn.com.cyretro.c.amisasset.R

/**
 * Khung 01 phần tử của footer
 * */
class FooterItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * A resource id read from attribute index 2, where 0 means none; in that case applyState
     * changes nothing.
     */
    var iconNormal = 0

    /**
     * Read from index 3; when it is 0, the normal icon stays shown even while active.
     */
    var iconActive = 0

    var colorNormal = 0

    var colorActive = 0

    /**
     * Every attribute must be read before ta.recycle() at the end, because a recycled TypedArray
     * must not be used.
     */
    init {
        // Inflate layout
        LayoutInflater.from(context).inflate(R.layout.view_footer_item, this)

        // Đọc cấu hình
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FooterItemView)
        iconNormal = ta.getResourceId(2, 0)
        iconActive = ta.getResourceId(3, 0)
        this.tvFootItemContent.text = ta.getString(5)
        // Icon normal
        if (iconNormal > 0)
            this.ivFootItemIcon.setImageResource(iconNormal)
        // Kích thước icon
        val iconSize = ta.getDimensionPixelSize(
            4,
            resources.getDimensionPixelSize(R.dimen.icon_normal)
        )
        // Width and height both take iconSize, so the icon is always square.
        this.ivFootItemIcon.updateLayoutParams {
            width = iconSize
            height = iconSize
        }

        // Xử lý màu
        colorNormal = ta.getColor(
            1,
            ContextCompat.getColor(context, R.color.textOverviewNormal)
        )

        colorActive = ta.getColor(
            0,
            ContextCompat.getColor(context, R.color.textOverviewActive)
        )

        // Active
        this.tvFootItemContent.setTextColor(if (isActivated) colorActive else colorNormal)

        // Giải phóng bộ nhớ
        ta.recycle()
    }

    /***
     * Đặt lại trạng thái hiển thị dựa vào active
     * */
    fun applyState(
        isActive: Boolean,
        animate: Boolean = true
    ): FooterItemView {
        // With no normal icon, even the text colour is left unchanged.
        if (iconNormal > 0) {
            ivFootItemIcon.setImageResource(
                if (isActive && iconActive > 0) iconActive else iconNormal
            )
            tvFootItemContent.setTextColor(if (isActive) colorActive else colorNormal)

            // Riêng với animation thì đặt ở đây
            if (isActive && animate) {
                // The Tada animation plays only when the item becomes active, never when it
                // becomes inactive.
                YoYo.with(Techniques.Tada).playOn(ivFootItemIcon)
            }
        }

        // Returns this view so that calls can be chained.
        return this
    }

}
