/*
 * Runs the sign-in screen. It checks the environment host, user ID and password fields, builds an
 * https base URL from the host field and hands the credentials to the presenter, which answers
 * through the LoginView callbacks. Each of those callbacks first writes the host, without its
 * scheme, to private preferences; onViewCreated reads that value to prefill the field next time.
 * Then the callback opens the tenant, two-factor or main screen, or shows a message. When no user
 * name is cached, loaders query a fixed list of content providers, decode their saved accounts,
 * and show one deduplicated, sorted picker once every provider has answered. An intent extra can
 * instead fill the fields from a single provider row and log in at once.
 */
package app.login

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import api.response.auth.BaseAmisLoginResponse
import api.response.auth.LoginResponse
import app.model.Account
import app.api.ApiClient
import app.api.callback.PresenterContract
import app.api.callback.ViewContract.ViewExtensionsKt.onClick
import app.api.callback.ViewContract.ViewExtensionsKt.showMessageDefault
import app.base.BaseMvpFragment
import app.base.prefs.AppPreferences
import app.login.account.AccountSelectDialog
import app.tenant.login.TenantFragment
import app.login.verification.TwoFactorFragment
import app.ui.click.FormatUtils
import app.ui.focus.AppHelper
import com.google.gson.GsonBuilder
import java.nio.charset.Charset
import kotlinx.android.synthetic.main.fragment_login.*
import vn.com.cyretro.c.amisasset.R
import vn.com.cyretro.c.amisasset.data.params.misaids.LoginParam
import vn.com.cyretro.c.amisasset.screen.main.MainActivity

/**
 * The presenter calls the four on… callbacks below, and login casts the presenter to
 * LoginPresenter, so createPresenter must keep returning that type.
 */
class LoginFragment : BaseMvpFragment<LoginView, PresenterContract<LoginView>>(), LoginView {

    /**
     * Set to true in onViewCreated and never set back to false in this class. While it is false,
     * getBaseUrl returns the fixed default URL and saveEnvironmentUrl stores nothing.
     */
    private var environmentEnabled = false
    /**
     * Only showPassword reads and flips it. It starts false, so the first tap on the eye icon
     * switches the password field to masked text.
     */
    private var isLoggingIn = false

    override fun onLoginStarted() {
        saveEnvironmentUrl()
        val host = hostActivity
        val intent = Intent(host, MainActivity::class.java)
        // Clearing the task makes MainActivity the only activity left, so Back from it cannot
        // return to this login screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        host.navigator.startActivityWithAnim(intent)
    }

    override fun onLoginSucceeded(response: BaseAmisLoginResponse<LoginResponse>?) {
        saveEnvironmentUrl()
        val host = hostActivity
        val loginData = response?.data
        val fragment = TenantFragment().apply {
            // The login payload goes under KEY_DATA as JSON. When the response or its data is
            // null, the key is still present and holds a null string.
            arguments = bundleOf(
                "KEY_DATA" to loginData?.let { FormatUtils.toJson(it) }
            )
        }
        host.addFragment(fragment, true, 1, fragment.javaClass.name)
    }

    /**
     * Of the four callbacks here, only this one calls hideLoading before opening the next screen.
     */
    override fun onLoginDataReady(response: BaseAmisLoginResponse<LoginResponse>) {
        saveEnvironmentUrl()
        hideLoading()
        val host = hostActivity
        val fragment = TwoFactorFragment().apply {
            // The whole response is serialized here, not only its data, and the tenant entry holds
            // the serialized form of null.
            arguments = bundleOf(
                "KEY_DATA" to FormatUtils.toJson(response),
                "KEY_TENANT_DATA" to FormatUtils.toJson(null),
                "KEY_FROM_CHANGE_COMPANY" to false
            )
        }
        host.addFragment(fragment, true, 1, fragment.javaClass.name)
    }

    /**
     * Shows the no-permission message string and stays on this screen. The host is still saved
     * first.
     */
    override fun onLoginCanceled() {
        saveEnvironmentUrl()
        showMessageDefault(this, getString(R.string.no_permission_ams_application), 0, 2, null)
    }

    private fun saveEnvironmentUrl() {
        if (environmentEnabled) {
            val cleanUrl = getBaseUrl()
                .replace("https://", "")
                .replace("http://", "")

            hostActivity.getSharedPreferences("PREF_LANGUAGE_NAME", Context.MODE_PRIVATE)
                .edit()
                .putString("CACHE_ENVIRONMENT_BASE_URL", cleanUrl)
                .apply()
        }
    }

    override fun createPresenter(): PresenterContract<LoginView> {
        return LoginPresenter()
    }

    override fun getStatusBarColor(): Int {
        return R.layout.fragment_login
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the host part of the default URL is displayed. Tapping this label opens that URL
        // through openWeb.
        tvAmisApp.text = "https://portal.example".replace("https://", "")
            .replace("http://", "")

        // The environment row is always shown here. That makes environmentEnabled true for every
        // later validation, URL build and save.
        lnEnvironment.visibility = View.VISIBLE
        environmentEnabled = true

        val prefs = hostActivity.getSharedPreferences(
            "PREF_LANGUAGE_NAME",
            Context.MODE_PRIVATE
        )
        // Falls back to the default host when nothing has been cached. The stored value has no
        // scheme, and getBaseUrl adds https back when building the request URL.
        edtEnvironment.setText(
            prefs.getString(
                "CACHE_ENVIRONMENT_BASE_URL",
                "portal.example"
            )
        )

        // A non-empty cached user name takes priority. The provider lookup and the account picker
        // run only when the cached name is null or empty.
        val savedUsername = AppPreferences.prefsShared.getString("CACHE_USERNAME", null)
        if (savedUsername.isNullOrEmpty()) {
            try {
                // Each provider's index in providerName becomes its loader id, so the five loaders
                // get the distinct ids 0 to 4.
                providerName.forEachIndexed { index, name ->
                    loadProviderAccounts(name, index)
                }
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                    Log.e("Error", e.message ?: "")
                } catch (ex: Exception) {
                    Log.e("Error Exception", ex.message ?: "")
                }
            }
        } else {
            edtID.setText(AppPreferences.prefsShared.getString("CACHE_USERNAME", null))
        }
        // Focus changes only swap the row background. This also replaces any error border that
        // validateInputs set.
        edtEnvironment.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                lnEnvironment.setBackgroundResource(R.drawable.bg_edittext_allcare)

            } else {
                lnEnvironment.setBackgroundResource(R.drawable.bg_edittext_gray)
            }

        }
        edtID.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                lnPhoneEmail.setBackgroundResource(R.drawable.bg_edittext_allcare)

            } else {
                lnPhoneEmail.setBackgroundResource(R.drawable.bg_edittext_gray)
            }

        }
        // An empty listener, so unlike the other two rows, the password row background does not
        // follow focus.
        edtPassword.onFocusChangeListener = View.OnFocusChangeListener { _, _ -> }
        onClick(tvForgotPassword, { openWeb() })
        // The keyboard's Done action runs the same validation and login as the button, then hides
        // the keyboard. Returning true consumes the action; any other action returns false and
        // gets default handling.
        edtPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateAndLogin()
                edtPassword.hideKeyboard()
                edtPassword.clearFocus()
                return@setOnEditorActionListener true
            }
            false
        }
        // Clears only the host text. The host watcher then hides this button and shows the host
        // error row.
        onClick(lnClearEnvironmentText, {
            edtEnvironment.setText("")
        })
        onClick(tvAmisApp, { openWeb() })
        onClick(ivHidePassword, { showPassword(edtPassword, ivHidePassword) })
        // lnClearText empties only the ID field, even though the password watcher also controls
        // its visibility.
        onClick(lnClearText, { edtID.setText("") })
        onClick(btnLogin, { validateAndLogin() })
        edtEnvironment.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Empty host text hides the clear button and shows the error row; any text reverses
            // both.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    lnClearEnvironmentText.visibility = View.GONE
                    lnEnvironmentError.visibility = View.VISIBLE
                } else {
                    lnClearEnvironmentText.visibility = View.VISIBLE
                    lnEnvironmentError.visibility = View.GONE
                }
            }
        })
        edtPassword.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The password and ID watchers both set lnClearText and lnPasswordError, so whichever
            // field changed last decides their state. The eye icon follows only the password.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    lnClearText.visibility = View.GONE
                    ivHidePassword.visibility = View.GONE
                    lnPasswordError.visibility = View.VISIBLE
                } else {
                    ivHidePassword.visibility = View.VISIBLE
                    lnClearText.visibility = View.VISIBLE
                    lnPasswordError.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        edtID.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Example: typing in the ID field while the password is empty hides lnPasswordError
            // until the password text changes again.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    lnClearText.visibility = View.GONE
                    lnPasswordError.visibility = View.VISIBLE
                } else {
                    lnClearText.visibility = View.VISIBLE
                    lnPasswordError.visibility = View.GONE
                }
            }
        })


        // This runs after every listener is attached, so text set by fillSavedAccount updates the
        // clear buttons and error rows just as typed text would.
        activity?.let {
            if (it.intent?.getBooleanExtra("AUTO_LOGIN_ENT", false) == true) {
                fillSavedAccount(it)
            }
        }
    }

    /**
     * Reads the first row of one content provider, whose URI ends in a token taken from resources,
     * and decodes each column with AppPreferences.decode. Each value starts empty and stays empty
     * if it is not reached. getColumnIndex returns -1 for an absent column, and getString then
     * throws, which lands in the catch.
     */
    private fun fillSavedAccount(context: Context) {
        var domain = ""
        var username = ""
        var password = ""

        try {
            val keyToken = context.getString(R.string.key_account_provider_token)
            val domainCol = context.getString(R.string.key_account_provider_domain)
            val usernameCol = context.getString(R.string.key_account_provider_username)
            val passwordCol = context.getString(R.string.key_account_provider_password)

            // Build Uri
            val uri = Uri.parse("content://com.misa.c.amis.provider/QWNjb3VudA/$keyToken")
            val cursor = context.contentResolver.query(uri, null, null, null, null)

            // use closes the cursor after the read. Any rows after the first are ignored.
            cursor?.use {
                if (it.moveToFirst()) {
                    domain = AppPreferences.decode(it.getString(it.getColumnIndex(domainCol)))
                    username = AppPreferences.decode(it.getString(it.getColumnIndex(usernameCol)))
                    password = AppPreferences.decode(it.getString(it.getColumnIndex(passwordCol)))
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The fields are overwritten even when nothing was read, which also replaces a host
        // prefilled from preferences.
        edtEnvironment.setText(domain)
        edtID.setText(username)
        edtPassword.setText(password)

        // environmentEnabled is already true at this point, so an empty domain stops at the first
        // validation check and no request is sent.
        validateAndLogin()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs in this order: validation, then clearing focus and hiding the keyboard, then the
     * request. An exception while hiding the keyboard is logged and does not block the login.
     */
    fun validateAndLogin() {
        if (!validateInputs()) return
        val activity = hostActivity
        try {
            val currentFocusView = activity.currentFocus
            if (currentFocusView != null) {
                currentFocusView.clearFocus()
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocusView.windowToken, 0)
            }
        } catch (e: Exception) {
            try {
                e.printStackTrace()
                Log.e("Error", e.message ?: "")
            } catch (ex: Exception) {
                Log.e("Error Exception", ex.message ?: "")
            }
        }

        // The auth API is requested with the URL built from the host field just before login, and
        // the returned value is not kept here.
        ApiClient.instance.getAuthApi(getBaseUrl())
        // The raw field text is sent without trimming, so surrounding spaces reach LoginParam.
        login(LoginParam(edtID.text.toString(), edtPassword.text.toString()))
    }

    /**
     * Checks host, then ID, then password, and stops at the first empty field, so only one row is
     * flagged per attempt. Only emptiness is checked, so text made only of spaces passes.
     */
    private fun validateInputs(): Boolean {
        try {
            if (environmentEnabled && edtEnvironment.text.toString().isEmpty()) {
                showMessageDefault(this, getString(R.string.validate_domain), 0, 2, null)
                AppHelper.requestKeyBoardFocus(hostActivity, edtEnvironment)
                lnEnvironment.setBackgroundResource(R.drawable.bg_edittext_border_error)
                // The shake moves the row up to 10 pixels horizontally over 500 ms.
                // CycleInterpolator(7f) repeats the motion seven times within that time.
                val translateAnimation = TranslateAnimation(0.0f, 10.0f, 0.0f, 0.0f).apply {
                    duration = 500
                    interpolator = CycleInterpolator(7f)
                }
                lnEnvironment.startAnimation(translateAnimation)
                return false
            }
            if (edtID.text.toString().isEmpty()) {
                showMessageDefault(this, getString(R.string.validate_misa_id), 0, 2, null)
                lnPhoneEmail.setBackgroundResource(R.drawable.bg_edittext_border_error)
                AppHelper.requestKeyBoardFocus(hostActivity, edtID)
                val translateAnimation = TranslateAnimation(0.0f, 10.0f, 0.0f, 0.0f).apply {
                    duration = 500
                    interpolator = CycleInterpolator(7f)
                }
                lnPhoneEmail.startAnimation(translateAnimation)
                return false
            }
            if (edtPassword.text.toString().isEmpty()) {
                showMessageDefault(this, getString(R.string.validate_password), 0, 2, null)
                lnPassword.setBackgroundResource(R.drawable.bg_edittext_border_error)
                AppHelper.requestKeyBoardFocus(hostActivity, edtPassword)
                val translateAnimation = TranslateAnimation(0.0f, 10.0f, 0.0f, 0.0f).apply {
                    duration = 500
                    interpolator = CycleInterpolator(7f)
                }
                lnPassword.startAnimation(translateAnimation)
                return false
            }
            return true
        } catch (e: Exception) {

            try {
                e.printStackTrace()
                Log.e("Error", e.message ?: "")
            } catch (ex: Exception) {
                Log.e("Error Exception", ex.message ?: "")
            }


            // Any exception counts as a failed validation, so validateAndLogin returns before
            // touching the keyboard or sending the request.
            return false
        }
    }

    private fun getBaseUrl(): String {
        return if (environmentEnabled) {
            val envUrlInput = edtEnvironment.text.toString()
            if (envUrlInput.startsWith("https://")) {
                edtEnvironment.text.toString()
            } else {
                "https://${edtEnvironment.text.toString().replace("http://", "")}"
            }
        } else {
            "https://portal.example"
        }
    }

    /**
     * The cast holds because createPresenter returns a LoginPresenter.
     */
    private fun login(param: LoginParam) {
        (presenter as LoginPresenter).login(param)
    }

    /**
     * Opens the fixed default URL. Both the forgot-password label and the host label call this.
     */
    private fun openWeb() {
        hostActivity.openLinkWithChooserDialog("https://portal.example")
    }
    /**
     * Authorities queried for stored accounts. The list order sets the loader ids and the order in
     * which accounts are appended, which decides which copy of a duplicate survives.
     */
    private val providerName = arrayListOf(
        "com.misa.amis.platform.SharedProvider",
        "com.misa.amis.tms.SharedProvider",
        "com.misa.amis.recruitment.SharedProvider",
        "com.misa.amis.roombooking.SharedProvider",
        "vn.com.cyretro.amisdebt.SharedProvider"
    )

    // Đã tải xong chưa?
    private val providerLoaded = HashMap<String, Boolean>() // providerName -> isLoaded

    // Danh sách lưu trữ tài khoản (Accounts)
    private val providerAccounts = ArrayList<Account>()

    // Dialog Fragment
    var accountPickerFragment: AccountSelectDialog? = null
    /**
     * Called after each provider finishes. It returns early while the collected list is empty or
     * any provider is still marked false, so the dialog waits for the last answer and then holds
     * everything gathered. If no provider yields an account, no dialog appears.
     */
    private fun showAccountPicker(fragment: LoginFragment) {
        if (fragment.providerAccounts.isEmpty()) {
            return // Dừng lại nếu danh sách rỗng
        }

        // Kiểm tra xem đã tải xong tất cả Provider chưa
        val isDone = fragment.providerLoaded.values.all { it }

        if (!isDone) {
            return // Dừng lại nếu chưa tải xong tất cả
        }

        // While accountPickerFragment stays set, later calls build nothing and show nothing.
        if (fragment.accountPickerFragment == null) {
            // Khởi tạo Fragment nếu chưa có
            val dialog = AccountSelectDialog()

            // Gán Listener
            dialog.onAccountSelected = LoginClick(fragment) as (Account) -> Unit
            fragment.accountPickerFragment = dialog

            // KHỐI XỬ LÝ LOGIC LỌC VÀ SẮP XẾP
            // Danh sách tạm thời cho giai đoạn 1
            val uniqueAccounts = ArrayList<Account>()

            try {
                // --- 1. LOẠI BỎ TRÙNG LẶP (Dựa trên Domain và Username) ---
                for (account in fragment.providerAccounts) {
                    // Kiểm tra account có domain/username trùng lặp với bất kỳ account nào trong uniqueAccounts không?
                    val isDuplicate = uniqueAccounts.any { existing ->
                        (!account.domain.isNullOrEmpty() && !existing.domain.isNullOrEmpty() && account.domain.equals(existing.domain, ignoreCase = true)) &&
                                (!account.userName.isNullOrEmpty() && !existing.userName.isNullOrEmpty() && account.userName.equals(existing.userName, ignoreCase = true))
                    }
                    // An account counts as a duplicate only when its domain and user name are both
                    // non-empty and match an earlier account, ignoring case. Example: (x.test,
                    // Bob) followed by (X.TEST, bob) keeps only the first, while (x.test, empty)
                    // is always kept.
                    if (!isDuplicate) {
                        uniqueAccounts.add(account)
                    }
                }

                // --- 2. SẮP XẾP BẰNG COMPARATOR ---
                uniqueAccounts.sortWith(AccountNameComparator())
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                    Log.e("Error", e.message ?: "")
                } catch (ex: Exception) {
                    Log.e("Error Exception", ex.message ?: "")
                }
            }

            // GÁN DANH SÁCH ĐÃ XỬ LÝ VÀO DIALOG
            dialog.accounts.clear()
            // If filtering or sorting threw, the accounts kept up to that point are still passed
            // to the dialog.
            dialog.accounts.addAll(uniqueAccounts)
            // Shown through childFragmentManager, so the dialog is tied to this fragment.
            dialog.show(fragment.childFragmentManager, null)
        }
    }
    /**
     * Marks the provider as pending before its loader starts. The callback marks it done on both
     * the cursor path and the null path, so a missing provider does not hold back the picker.
     */
    private fun loadProviderAccounts(providerName: String, loaderId: Int) {
        providerLoaded[providerName] = false

        val args = Bundle().apply {
            putString("keyProvider", providerName)
        }
        val callbacks = object : LoaderManager.LoaderCallbacks<Cursor> {

            override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
                // Each provider is read at its "cte" path. The null projection, selection and sort
                // order fetch all columns and rows in the provider's own order.
                val uriCte = "content://$providerName/cte"

                return CursorLoader(hostActivity, Uri.parse(uriCte), null, null, null, null)
            }

            // Each row's LoginAccount column holds Base64 text that decodes to UTF-8 JSON for an
            // Account, parsed with lenient Gson. An empty value, an empty decoded string or
            // unparsable JSON adds nothing. A row that throws, such as one with an absent column,
            // a null value or bad Base64, is logged and skipped.
            override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
                try {
                    if (cursor != null) {
                        // On an empty cursor, moveToFirst leaves it after the last row, so the
                        // loop body never runs and the provider is still marked done.
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast()) {
                            try {
                                // 1. Lấy cột LoginAccount (chuỗi Base64 encoded)
                                val resResult = cursor.getString(cursor.getColumnIndex("LoginAccount"))
                                var accountDetail: Account? = null

                                // 2. Giải mã (Decoding) chuỗi Base64
                                if (resResult.isNotEmpty()) {
                                    val decodedString = String(
                                        Base64.decode(resResult, Base64.DEFAULT),
                                        Charset.forName("UTF-8")
                                    )
                                    if (decodedString.isNotEmpty()) {
                                        // 3. Chuyển JSON thành đối tượng Account
                                        accountDetail = try {
                                            val gson = GsonBuilder().setLenient().create()
                                            gson.fromJson(decodedString, Account::class.java)
                                        } catch (_: Exception) { null }
                                    }
                                }

                                // 4. Lưu vào danh sách Provider (Nếu hợp lệ)
                                if (accountDetail != null) {
                                    // Thêm trực tiếp vào danh sách tổng

                                    providerAccounts.add(accountDetail)
                                }
                            } catch (e: Exception) {
                                try {
                                    e.printStackTrace()
                                    Log.e("Error", e.message ?: "")
                                } catch (ex: Exception) {
                                    Log.e("Error Exception", ex.message ?: "")
                                }
                            }
                            // The cursor advances outside the per-row try, so one bad row cannot
                            // stop the loop.
                            cursor.moveToNext()
                        }

                        // Đánh dấu Provider này đã TẢI XONG
                        providerLoaded[providerName] = true
                        showAccountPicker(fragment = this@LoginFragment)
                    } else {
                        // Đánh dấu là đã tải xong
                        providerLoaded[providerName] = true
                        // The accounts of a provider that answered earlier wait for the last one.
                        showAccountPicker(fragment = this@LoginFragment)
                    }

                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        Log.e("Error", e.message ?: "")
                    } catch (ex: Exception) {
                        Log.e("Error Exception", ex.message ?: "")
                    }
                }
            }

            override fun onLoaderReset(loader: Loader<Cursor>) {
                // Không cần làm gì ở đây
            }
        }
        // If a loader with this id already exists, initLoader reuses it and redelivers its data
        // instead of querying again.
        LoaderManager.getInstance(this)
            .initLoader(loaderId, null, callbacks)
    }

    /**
     * Toggles the password between hidden and shown; isLoggingIn holds the state, and the cursor is
     * moved back to the end after the switch.
     */
    private fun showPassword(editText: EditText, imageView: ImageView) {
        // Trace: isLoggingIn starts false. The first tap sets it to true, masks the text and shows
        // the hide icon; the second tap sets it back to false and shows plain text with the show
        // icon.
        isLoggingIn = !isLoggingIn
        try {
            if (isLoggingIn) {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                editText.setSelection(editText.text.length)
                imageView.setImageResource(R.drawable.ic_hide_password)
            } else {
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                editText.setSelection(editText.text.length)
                imageView.setImageResource(R.drawable.ic_show_password)
            }
        } catch (e: Exception) {
            AppHelper.logException(e)
        }
    }

    /**
     * Hides the soft keyboard for this view's window. Used after the keyboard's Done action.
     */
    private fun View.hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Opens the link in a browser; when no activity resolves it, a chooser is started instead.
     */
    private fun Context.openLinkWithChooserDialog(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when this Context is not an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            startActivity(Intent.createChooser(intent, ""))
        }
    }
}
