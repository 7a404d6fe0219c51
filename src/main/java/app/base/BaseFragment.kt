/*
 * Base for full-screen fragments that act as a ViewContract by passing loading and toast calls to
 * the host BaseActivity, which is captured in onAttach. onCreateView wraps the subclass layout in
 * a shared frame with safe-area insets. onViewCreated hides the keyboard, sets up the header and
 * background from overridable values, and creates the FragmentNavigator. onDestroyView disposes
 * runDelayed subscriptions, unregisters from EventBus and clears the navigator's references, so it
 * relies on onViewCreated having run first.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import allocation.process2.AllocAssetFragment
import app.api.callback.ViewContract
import app.api.callback.onClick
import app.asset.enums.ToastType
import app.base.host.BaseActivity
import app.ui.focus.AppHelper
import app.ui.focus.FragmentNavigator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import vn.com.cyretro.c.amisasset.R
import vn.com.cyretro.c.amisasset.customview.SafeAreaLayout
import vn.com.cyretro.ismaclibrary.ISMAC
import vn.com.cyretro.ismaclibrary.UserISMAC
import java.util.concurrent.TimeUnit

abstract class BaseFragment : Fragment(), ViewContract {

    /**
     * Set only in onAttach when the context is a BaseActivity. It is lateinit, so any use before
     * that, or under another host, throws.
     */
    lateinit var mActivity: BaseActivity
        private set
    private var disposables = CompositeDisposable()

    override fun getDisposables() = disposables

    /**
     * Resource ids where 0 means none; onViewCreated applies each one only when it is above 0.
     */
    protected open val leftIconRes: Int get() = 0

    protected open val titleRes: Int get() = 0

    protected open val backgroundResource: Int get() = 0

    protected open val backgroundColor: Int get() = 0

    open fun hasTopInset(): Boolean = false

    open fun hasBottomInset(): Boolean = false

    /**
     * Controls whether the header row is shown; by default only AllocAssetFragment shows it.
     */
    open fun showsHeader(): Boolean = this is AllocAssetFragment

    override fun getNavigator() = mActivity

    /**
     * The host as subclasses and their helpers read it; the same object as mActivity.
     */
    val hostActivity: BaseActivity get() = mActivity

    /**
     * Created at the end of onViewCreated and released in onDestroyView.
     */
    private lateinit var navigator: FragmentNavigator

    /**
     * Runs [consumer] on the main thread after the delay; the subscription is disposed with the view.
     */
    fun runDelayed(delay: Long = 150L, timeUnit: TimeUnit = TimeUnit.MILLISECONDS, consumer: () -> Unit): Disposable {
        // Emits one dummy item after the delay (default 150 ms) and delivers it on the main
        // thread, so consumer may touch views. onDestroyView cancels the subscription if it is
        // still pending.
        val disposable = Observable.just("")
            .delay(delay, timeUnit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { consumer.invoke() }
        disposables.add(disposable)
        return disposable
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            mActivity = context
            // Reports the view to ISMAC each time the fragment attaches to a BaseActivity.
            ISMAC.sendView(mActivity, UserISMAC(0, 1, "vi-VN"), null, "AMS_MOBILE")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater
            .inflate(R.layout.layout_base_fragment, container, false)
            .apply {
                findViewById<SafeAreaLayout>(R.id.safeArea).run {
                    // The inset flags come from hasTopInset and hasBottomInset, both false unless
                    // overridden.
                    setTop(hasTopInset())
                    setBottom(hasBottomInset())
                }

                findViewById<LinearLayout>(R.id.lnViewBaseFragment).run {
                    // Adds the layout resource held in statusBarColor into lnViewBaseFragment,
                    // filling it in both directions.
                    addView(
                        inflater.inflate(statusBarColor, null),
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Hides the keyboard and clears focus left over from the previous screen; failures are
            // only logged, so view setup goes on.
            val imm = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mActivity.currentFocus?.windowToken, 0)
            mActivity.currentFocus?.clearFocus()
        }catch (ex: Exception){
            try {
                ex.printStackTrace()
                Log.e("Error", ex.message ?: "");
            }catch (e: Exception) {
                Log.e("Error Exception", e.message ?: "");
            }
        }

        try {
            if (showsHeader()) {
                // The left icon is shown and wired to onBackClicked only when leftIconRes is set;
                // otherwise it is made invisible but keeps its space. The right icon is always
                // hidden.
                if (leftIconRes > 0) {
                    view.findViewById<AppCompatImageView>(R.id.ivIconLeft).setImageResource(leftIconRes)
                    view.findViewById<AppCompatImageView>(R.id.ivIconLeft).onClick { onBackClicked() }
                } else {
                    view.findViewById<AppCompatImageView>(R.id.ivIconLeft).visibility = View.INVISIBLE
                }
                view.findViewById<AppCompatImageView>(R.id.ivIconRight).visibility = View.INVISIBLE

                if (titleRes > 0) {
                    view.findViewById<AppCompatTextView>(R.id.tvBaseFragmentTitle).text = getString(titleRes)
                }
            } else {
                view.findViewById<LinearLayout>(R.id.lnBaseHeaderView).visibility = View.GONE
            }

            // The color is applied before the resource, so when both are set the background
            // resource replaces the color.
            if (backgroundColor > 0) {
                val color = ContextCompat.getColor(mActivity, backgroundColor)
                view.findViewById<SafeAreaLayout>(R.id.safeArea).setBackgroundColor(color)
            }

            if (backgroundResource > 0) {
                view.findViewById<SafeAreaLayout>(R.id.safeArea).setBackgroundResource(backgroundResource)
            }
        } catch (ignored: Exception) {
            Log.e("onViewCreated", "Fail")
        }

        // A clickable root consumes touches, so taps do not reach views of a fragment lying
        // beneath in the same container.
        view.isClickable = true
        view.isFocusable = true

        navigator = FragmentNavigator(this)
    }

    /**
     * Click handler for the left header icon; does nothing unless overridden.
     */
    protected open fun onBackClicked() {
    }

    /**
     * Looks a view up in this fragment's view; subclasses that keep a view cache override both.
     */
    open fun findViewCached(id: Int): View? = view?.findViewById(id)

    open fun clearViewCache() {
    }

    /**
     * Hides the host's loading dialog (the end of a request)
     */
    override fun hideLoading() {
        mActivity.hideLoading()
    }

    /**
     * Thông báo
     */
    override fun showMessage(message: CharSequence, duration: Int) {
        mActivity.showToast(message, ToastType.ERROR, duration)
    }

    open fun showMessage2(message: CharSequence, duration: Int) {
        mActivity.showToast(message, ToastType.NORMAL, duration)
    }

    override fun showError(message: CharSequence, duration: Int) {
        mActivity.showToast(message, ToastType.SUCCESS, duration)
    }

    open fun showWarning(message: CharSequence, duration: Int) {
        mActivity.showToast(message, ToastType.WARNING, duration)
    }

    /**
     * Hiệu ứng load bar quay quay
     */
    override fun setLoading(isCancelable: Boolean) {
        mActivity.setLoading(isCancelable)
    }

    /**
     * Set title
     */
    fun setTitle(title: String) {
        // requireView throws outside the span between onCreateView and onDestroyView, so call this
        // only while the view exists.
        requireView().findViewById<AppCompatTextView>(R.id.tvBaseFragmentTitle).text = title
    }

    /**
     * Prepare static instantaneous animations (0 duration animation).
     */
    class InstantAnimation : Animation()

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        /**
         * When AppHelper.isEnabled holds, every transition gets a zero-duration animation so
         * fragments change instantly; otherwise the default animation is used.
         */
        return if (AppHelper.isEnabled) InstantAnimation().apply {
            duration = 0L
        } else super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onDestroyView() {
        // A disposed CompositeDisposable disposes anything added to it later, so a new one is
        // created to keep runDelayed usable if the view is rebuilt.
        disposables.dispose()
        disposables = CompositeDisposable()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        // Clears and nulls both references held by the navigator, so it keeps neither the activity
        // nor this fragment once the view is gone.
        navigator.run {
            activityRef?.clear()
            fragmentRef?.clear()
            activityRef = null
            fragmentRef = null
        }

        super.onDestroyView()
    }
}
