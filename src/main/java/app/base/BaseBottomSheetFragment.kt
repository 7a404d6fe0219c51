/*
 * Base for bottom-sheet dialogs that act as a ViewContract by passing loading and toast calls to
 * the host BaseActivity, which is captured in onAttach. onCreateView builds the content inside a
 * shared frame. When isBottomSheet holds, the sheet is stretched to full display height once
 * shown, and dismissCallback runs after dismissal. runDelayed subscriptions are kept in a
 * CompositeDisposable that onDestroyView disposes and replaces, so the expected order is attach,
 * create view, use, destroy view.
 */
package app.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.api.callback.ViewContract
import app.asset.enums.ToastType
import app.asset.location.pick.LocationSearchDialog
import app.base.host.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import vn.com.cyretro.c.amisasset.R
import java.util.concurrent.TimeUnit

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), ViewContract {

    /**
     * Set only in onAttach and only when the context is a BaseActivity. Because it is lateinit,
     * reading it before that, or under any other host, throws.
     */
    lateinit var mActivity: BaseActivity
        private set
    /**
     * A var so that onDestroyView can put a fresh container in place of the disposed one.
     */
    private var disposables = CompositeDisposable()

    override fun getDisposables() = disposables

    /**
     * Invoked after the dialog is dismissed; when null, nothing runs.
     */
    var dismissCallback: (() -> Unit)? = null

    /**
     * Decides whether onCreateDialog stretches and expands the sheet; by default it is true only
     * for LocationSearchDialog.
     */
    protected open val isBottomSheet: Boolean get() = this is LocationSearchDialog

    override fun getNavigator() = mActivity

    /**
     * The host as subclasses and their helpers read it; the same object as mActivity.
     */
    val hostActivity: BaseActivity get() = mActivity

    /**
     * Runs [consumer] on the main thread after the delay; the subscription is disposed with the view.
     */
    fun runDelayed(delay: Long = 150L, timeUnit: TimeUnit = TimeUnit.MILLISECONDS, consumer: () -> Unit): Disposable {
        // Emits one dummy item after the delay (default 150 ms) and moves to the main thread
        // before calling consumer, so consumer may touch views.
        val disposable = Observable.just("")
            .delay(delay, timeUnit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { consumer.invoke() }
        // Tied to the view: onDestroyView cancels a consumer that is still pending, and the
        // returned Disposable lets the caller cancel it earlier.
        disposables.add(disposable)
        return disposable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the dialog title and applies the bottom-sheet theme; this runs in onCreate so it
        // is set before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            mActivity = context
        }
    }

    /**
     * BottomSheetDialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)

        if (isBottomSheet) {
            // The sheet frame only exists once the dialog is shown, so sizing waits for the show
            // listener.
            bottomSheetDialog.setOnShowListener { dialog ->
                (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.let {
                    val behavior = BottomSheetBehavior.from(it)
                    val layoutParams = it.layoutParams
                    val displayMetrics = DisplayMetrics()
                    val windowManager = context as Activity
                    windowManager.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val height = displayMetrics.heightPixels
                    // Sets the sheet height to the full display height in pixels, for example 2340
                    // on a 1080x2340 screen, then expands it so it opens fully rather than at peek
                    // height.
                    layoutParams?.height = height
                    it.layoutParams = layoutParams

                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        return bottomSheetDialog
    }

    /**
     * Add view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflates with the host's inflater, not the parameter, then places the layout resource
        // held in statusBarColor inside flBaseDialogBottomSheet, attached at once.
        val view = mActivity.layoutInflater.inflate(R.layout.base_dialog_bottom_sheet, container, false)
        mActivity.layoutInflater.inflate(statusBarColor, view.findViewById(R.id.flBaseDialogBottomSheet), true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (this is LocationSearchDialog) {
            view.findViewById<AppCompatImageView>(R.id.ivBtsPopupIcon).visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // A disposed CompositeDisposable disposes anything added to it later, so a new one is
        // created to keep runDelayed working if the view is rebuilt.
        disposables.dispose()
        disposables = CompositeDisposable()

        // Unregisters only when registered, so subclasses that never subscribe pass through.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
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

    override fun showError(message: CharSequence, duration: Int) {
        mActivity.showToast(message, ToastType.SUCCESS, duration)
    }

    /**
     * Hiệu ứng load bar quay quay
     */
    override fun setLoading(isCancelable: Boolean) {
        mActivity.setLoading(isCancelable)
    }

    /**
     * Looks a view up in this sheet's view; subclasses that keep a view cache override both.
     */
    open fun findViewCached(id: Int): View? = view?.findViewById(id)

    open fun clearViewCache() {
    }

    fun showIn(manager: FragmentManager) {
        // Shows the sheet with no fragment tag.
        super.show(manager, null)
    }

}
