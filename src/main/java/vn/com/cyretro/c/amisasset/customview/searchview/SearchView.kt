/*
 * Search bar built from the view_search layout: an edit field plus a filter icon and divider line,
 * set up from styled attributes that can replace the icon, set a hint or hide both icon and line.
 * The edit field's text changes go to textWatcher, its editor actions to a
 * SearchEditorActionHandler, and icon taps to a SearchClearClickHandler, each built with this
 * view. Any subscription stored in disposable is disposed when the view leaves the window.
 */
package vn.com.cyretro.c.amisasset.customview.searchview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.text.TextWatcher
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.api.callback.onClick
import app.ui.search.SearchClearClickHandler
import app.ui.search.SearchEditorActionHandler
import app.ui.search.SearchTextWatcher
import kotlinx.android.synthetic.main.view_search.view.*
import io.reactivex.disposables.Disposable
import vn.com.cyretro.c.amisasset.R
import vn.com.cyretro.c.amisasset.customview.texts.ExtEditText

class SearchView(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Disposed in onDetachedFromWindow, so a subscription stored here ends when the view is
     * detached.
     */
    var disposable: Disposable? = null

    var queryListener: ((String) -> Unit)? = null
    val extEditText: ExtEditText
    get() = extSearchView

    /**
     * Added to the edit field in init; setTextNoWatcher removes and re-adds whatever instance this
     * property holds when it runs.
     */
    var textWatcher: TextWatcher =
            SearchTextWatcher(this)

    /**
     * Leading and trailing blanks are dropped, so "  tv " gives "tv" and a field of only spaces
     * gives an empty string.
     */
    val query: String
        get() = extSearchView.text.trim()

    override fun onDetachedFromWindow() {
        disposable?.dispose()
        super.onDetachedFromWindow()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_search, this)

        // Defaults come from no theme style attribute (DEFAULT_STATE is 0); the array is recycled
        // after the last read below.
        val attr = context.theme.obtainStyledAttributes(attrs, R.styleable.SearchView, DEFAULT_STATE, 0)
        val hint = attr.getString(R.styleable.SearchView_sv_hint)

        // The layout's icon is kept unless the attribute is set; ic_filter is the fallback if it
        // is not a resource.
        if(attr.hasValue(R.styleable.SearchView_iv_src_filter)) {
            ivSearchViewFilter.setImageResource(attr.getResourceId(R.styleable.SearchView_iv_src_filter, R.drawable.ic_filter))
        }
        val disableFilter: Boolean = attr.getBoolean(R.styleable.SearchView_sv_disable_filter, false)

        // A missing or empty hint leaves the layout's own hint in place.
        if (!hint.isNullOrEmpty()) {
            setHint(hint)
        }

        if (disableFilter) {
            vSearchViewLine.visibility = View.GONE
            ivSearchViewFilter.visibility = View.GONE
        }

        extSearchView.editText.setOnEditorActionListener(SearchEditorActionHandler(this, context))

        extSearchView.editText.addTextChangedListener(textWatcher)

        ivSearchViewFilter.onClick(SearchClearClickHandler(this) as (View) -> Unit)
        attr.recycle()
    }

    fun setHint(hint: String?) {
        extSearchView.editText.hint = hint
    }

    fun setText(text: String?) {
        extSearchView.setTextSilently(text)
    }

    /**
     * The watcher is off only during this one write, so this update is not passed to it.
     */
    fun setTextNoWatcher(text: String?) {
        extSearchView.editText.removeTextChangedListener(textWatcher)
        extSearchView.setTextSilently(text)
        extSearchView.editText.addTextChangedListener(textWatcher)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
