/*
 * Gathers UI and session helpers used across screens. Keyboard helpers post focus work to the
 * field or attach touch listeners that drop focus. runAfterDelay runs a callback on the main
 * thread after an RxJava delay. logout wipes stored session state, keeps only the cached username,
 * and restarts at the login screen. The remaining helpers are standalone string, logging and
 * e-mail utilities that catch their own failures.
 */
package app.ui.focus

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.base.host.BaseActivity
import app.base.prefs.AppPreferences
import java.io.File
import java.text.Normalizer
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import io.reactivex.internal.operators.observable.ObservableJust
import vn.com.cyretro.c.amisasset.MisaApplication
import vn.com.cyretro.c.amisasset.screen.login.LoginActivity
import vn.com.cyretro.c.amisasset.utilities.SharedProvider

object AppHelper {

    var isEnabled = false

    /**
     * Set by BaseActivity while it pops the whole back stack before a replace.
     */
    @JvmField
    var isPoppingBackStack = false

    /**
     * Posts a KeyboardRequester to the field: focus, soft keyboard, cursor to the end.
     */
    fun requestKeyBoardFocus(context: Context, textView: EditText) {
        // Posting defers the work to the view's message queue, so it runs on the UI thread after
        // the current message instead of inline.
        textView.post(KeyboardRequester(textView, context))
    }

    /**
     * A single dummy value is delayed, then delivered on the main thread, where ActionConsumer
     * runs the action; a null unit falls back to milliseconds, and disposing the returned
     * Disposable before it fires cancels the action.
     */
    fun runAfterDelay(
        time: Long = 100L,
        unit: TimeUnit? = TimeUnit.MILLISECONDS,
        action: (() -> Unit)? = null
    ): io.reactivex.disposables.Disposable =
        ObservableJust("")
            .delay(time, unit ?: TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ActionConsumer(action), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

    /**
     * Ignores the emitted value and only invokes the wrapped action, so a null action makes the
     * emission a no-op.
     */
    class ActionConsumer(private val action: (() -> Unit)?) : io.reactivex.functions.Consumer<String> {

        override fun accept(t: String?) {
            action?.invoke()
        }

    }

    /**
     * Order matters: the username is read first because clear() wipes it, and a committed clear
     * must finish before the single key is written back.
     */
    fun logout(context: Context, autoLoginAgent: Boolean): Unit {
        val username = AppPreferences.prefsShared.getString("CACHE_USERNAME", null)
        AppPreferences.prefsShared.edit().clear().commit()
        // A failed provider delete is only printed, so logout still goes on to reset the in-memory
        // session and open the login screen.
        try {
            (MisaApplication.Companion).getInstance().contentResolver.delete(
                SharedProvider.CONTENT_URI,
                " 'data' = ?", arrayOf("data")
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        (MisaApplication.Companion).setAppToken(null)
        (MisaApplication.Companion).setCurrentUser(null)
        (MisaApplication.Companion).setServices(null)
        val pref =
            AppPreferences.prefsShared
        // After the clear, a non-empty cached username is the only preference left, written
        // asynchronously with apply.
        if (username.isNullOrEmpty()) {
            pref.edit().let {
                it.remove("CACHE_USERNAME")
                it.commit()
            }
        } else {
            try {
                pref.edit().let {
                    it.putString("CACHE_USERNAME", username)
                    it.apply()
                }
            } catch (e: Exception) {
                e.message?.let { v ->
                    Log.e("AppPreferences", v)
                }
            }
        }
        val loginIntent = Intent(context, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK finishes every activity in the task, so back cannot
        // return to screens from the ended session.
        loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        loginIntent.putExtra("AUTO_LOGIN_ENT", autoLoginAgent)
        // A BaseActivity context goes through its navigator to get the slide transition; any other
        // context starts the intent directly, which the NEW_TASK flag permits.
        when (context) {
            is BaseActivity -> {
                context.navigator.startActivityWithAnim(loginIntent)
            }
            else -> context.startActivity(loginIntent)
        }
    }

    /**
     * Bỏ đi các dấu
     */
    fun removeAccents(input: String?): String {
        if (input.isNullOrEmpty()) return ""
        // NFD splits a precomposed letter such as é into e plus a combining acute mark, which the
        // pattern then strips, giving e.
        val nfdString = Normalizer.normalize(input, Normalizer.Form.NFD)
        val pattern =
            Pattern.compile("[\\p{InCombiningDiacriticalMarks}]")
        return pattern.matcher(nfdString).replaceAll("")
    }

    /**
     * Lấy chữ cái đầu (viết hoa) của các từ trong chuỗi tên (đã cắt khoảng trắng),
     * tên quá 3 từ thì lấy từ đầu và hai từ cuối
     * @param value chuỗi tên
     */
    fun capitalizeInitials(value: String?): String {
        try {
            if (value.isNullOrEmpty() || value.trim().isEmpty()) return ""

            // Splitting on single spaces and then filtering out empty pieces keeps runs of spaces
            // from producing empty words.
            val parts = value.trim().split(" ").filter { it.isNotEmpty() }
            if (parts.isEmpty()) return ""

            fun String?.initial(): String = this?.firstOrNull()?.toString()?.toUpperCase() ?: ""

            // Up to three words use every initial, so "ab cd" gives "AC"; longer names use the
            // first word and the last two, so "a b c d e" gives "ADE".
            return when {
                parts.size <= 3 -> parts.joinToString("") { it.initial() }
                else -> parts[0].initial() + parts[parts.size - 2].initial() + parts.last()
                    .initial()
            }
        } catch (e: Exception) {
            // Any exception is logged and the method falls through to return an empty string.
            logException(e)
        }
        return ""
    }


    /**
     * Giải mã chuỗi encrypted
     */
    fun decodeBase64(encrypted: String): String? {
        // Empty input returns an empty string without decoding; input that is not valid Base64
        // makes Base64.decode throw, and nothing here catches it.
        return if (encrypted.isNotEmpty()) String(Base64.decode(encrypted, 0)) else ""
    }

    fun logException(e: Exception) {
        try {
            e.printStackTrace()
            Log.e("Error", e.message ?: "")
        } catch (ex: Exception) {
            Log.e("Error Exception", ex.message ?: "")
        }
    }


    /**
     * Walks the view tree recursively, giving every non-EditText view, containers included, a
     * listener that replaces any touch listener it already had; EditText views are left alone so
     * tapping a field keeps the keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupHideKeyboard(activity: Activity, view: View, action: (() -> Unit)?) {
        try {
            // Set up touch listener for non-text box views to hide keyboard.
            if (view !is EditText) {
                view.setOnTouchListener(KeyboardHideListener(activity, action))
            }

            // If a layout container, iterate over children and seed recursion.
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val innerView = view.getChildAt(i)
                    setupHideKeyboard(activity, innerView, action)
                }
            }
        } catch (e: Exception) {
            logException(e)
        }
    }


    class KeyboardHideListener(
        private val activity: Activity,
        private val action: (() -> Unit)?
    ) : View.OnTouchListener {
        /**
         * Runs for every touch event, including down, move and up, so action can fire several
         * times per gesture and still runs if hiding the keyboard failed.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            try {
                val imm: InputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
                activity.currentFocus?.clearFocus()
            } catch (e: Exception) {
                logException(e)
            }
            action?.invoke()
            // Returning false leaves the event unconsumed, so normal clicks and scrolling on the
            // view still happen.
            return false
        }

    }

    fun sendEmail(
        context: Context,
        email: String? = "",
        subject: String? = "",
        body: String? = "",
        file: File? = null
    ){
        if (email.isNullOrEmpty()) return
        // Uri.encode percent-encodes subject and body, so subject "a b" for address x@y gives
        // "mailto:x@y?subject=a%20b&body=".
        val mailTo = "mailto:" + email +
                "?subject=" + Uri.encode(if (subject.isNullOrEmpty()) "" else subject) +
                "&body=" + Uri.encode( if (body.isNullOrEmpty()) "" else body)
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(mailTo)).apply {
            if (file?.exists() == true) {
                putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + file.path))
            }
            // Adding NEW_TASK lets a non-activity context start the intent.
            flags += Intent.FLAG_ACTIVITY_NEW_TASK
        }
        try {
            // When no activity resolves the intent, it is wrapped in a chooser instead of being
            // started directly.
            context.startActivity(
                if (emailIntent.resolveActivity(context.packageManager) == null) Intent.createChooser(
                    emailIntent,
                    ""
                ) else emailIntent
            )
        } catch (e: java.lang.Exception) {
            // A failure with a file attached retries once without it; because that retry passes
            // null, the recursion stops, and a failure without a file is dropped silently.
            file?.let {
                sendEmail(context, email, subject, body, null)
            }
        }
    }
}
