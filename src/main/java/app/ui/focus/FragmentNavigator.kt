/*
 * Holds weak references to a fragment and its BaseActivity host, or to an activity alone, and uses
 * them to add fragments and start activities with fixed transition animations. Built from a
 * fragment, it adds into that fragment's child manager; built from an activity, it uses the
 * activity's support manager. If the referent has been collected, each call quietly does nothing.
 */
package app.ui.focus

import android.content.Intent
import androidx.fragment.app.Fragment
import app.base.host.BaseActivity
import java.lang.ref.WeakReference
import androidx.fragment.app.FragmentTransaction
import vn.com.cyretro.c.amisasset.R

class FragmentNavigator {

    var fragmentRef: WeakReference<Fragment>? = null
    var activityRef: WeakReference<BaseActivity>? = null

    constructor(fragment: Fragment) {
        this.fragmentRef = WeakReference(fragment)
        // The fragment must already be attached to a BaseActivity; otherwise this cast throws.
        this.activityRef = WeakReference(fragment.activity as BaseActivity)
    }

    constructor(activity: BaseActivity) {
        this.activityRef = WeakReference(activity)
    }

    fun getActivity(): BaseActivity? {
        return activityRef?.get()
    }

    fun getFragment(): Fragment? {
        return fragmentRef?.get()
    }

    fun showFragment(
        idcontainer: Int,
        fragment: Fragment,
        isAddtobackstack: Boolean,
        typeanim: Int,
        nametag: String
    ) {
        val manager = getFragment()?.childFragmentManager
            ?: getActivity()?.supportFragmentManager
        manager?.let {
            val transaction = it.beginTransaction()
            applyTransition(transaction, typeanim)
            // Uses add rather than replace, so fragments already in the container stay underneath
            // the new one.
            transaction.add(idcontainer, fragment, nametag)

            if (isAddtobackstack) {
                // Lưu trạng thái trước đó vào backstack để khi nhấn back sẽ quay lại trạng thái đó
                transaction.addToBackStack(fragment.javaClass.name)
            }
            transaction.commit()

        }
    }

    fun startActivityWithAnim(intent: Intent) {
        getActivity()?.startActivity(intent)
        // overridePendingTransition applies to the startActivity call just before it, so it must
        // stay after that call.
        getActivity()?.overridePendingTransition(
            R.anim.translate_left,
            R.anim.translate_still
        )
    }

    fun applyTransition(transaction: FragmentTransaction, typeanim: Int) {
        // Codes pick enter, exit, popEnter and popExit animations: 1 and 4 use the horizontal
        // slides, with 4 swapping 1's forward and pop pairs; 2 uses the vertical slides and 3 the
        // platform fades. Any other code leaves the default transition.
        when (typeanim) {
            1 -> transaction.setCustomAnimations(
                R.anim.slide_right_in,
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out
            )
            2 -> transaction.setCustomAnimations(
                R.anim.slide_bottom_in,
                R.anim.slide_top_out,
                R.anim.slide_top_in,
                R.anim.slide_bottom_out
            )
            3 ->
                transaction.setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
            4 ->
                transaction.setCustomAnimations(
                    R.anim.slide_left_in,
                    R.anim.slide_right_out,
                    R.anim.slide_right_in,
                    R.anim.slide_left_out
                )
        }
    }
}
