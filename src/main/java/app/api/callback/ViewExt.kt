package app.api.callback

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes

/**
 * Kotlin forms of the helpers in [ViewContract.ViewExtensionsKt], with their default arguments.
 */

/**
 * Replaces any click listener already set on the view; clicks within 300 ms of the last one are
 * ignored.
 */
fun View.onClick(listener: (View) -> Unit) {
    ViewContract.ViewExtensionsKt.onClick(this, listener)
}

fun View.visible() {
    ViewContract.ViewExtensionsKt.visible(this)
}

fun View.invisible() {
    ViewContract.ViewExtensionsKt.invisible(this)
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Switches the view between [shown] and [hidden] and turns [icon] to match: 0 degrees while
 * shown, 180 while hidden.
 */
fun View.toggleVisibility(icon: View, shown: Int = View.VISIBLE, hidden: Int = View.GONE) {
    if (visibility == shown) {
        visibility = hidden
        ViewContract.ViewExtensionsKt.animateRotate(icon, 180f)
    } else {
        visibility = shown
        ViewContract.ViewExtensionsKt.animateRotate(icon, 0f)
    }
}

fun Context.colorAt(@ColorRes colorRes: Int): Int =
    ViewContract.ViewExtensionsKt.colorAt(this, colorRes)

fun Context.colorAtAttr(
    @AttrRes attr: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int = ViewContract.ViewExtensionsKt.colorAtAttr(this, attr, typedValue, resolveRefs, 0)

fun ViewContract.showMessageDefault(message: CharSequence, title: Int = 0) {
    showMessage(message, title)
}
