/*
 * Drives the second login step. onViewCreated parses the arguments written by
 * Companion.buildArguments, requests a code by SMS at once and picks the preferred verification
 * type, which updateDescription turns into a masked phone or email hint. The try-another-way
 * listener and its callback change verifyType and userInfo through this fragment. After a
 * successful check, onVerifySuccess chooses one of three exits from tenant and fromChangeCompany,
 * and onDestroy reports the change-company outcome.
 */
package app.login.verification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

import com.google.gson.GsonBuilder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import unnamed.VerificationClickListener;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.data.params.misaids.ResendCodeParam;
import vn.com.cyretro.c.amisasset.screen.main.MainActivity;
import api.response.auth.AccessToken;
import api.response.auth.BaseAmisLoginResponse;
import api.response.auth.LoginAnotherWayResponse;
import api.response.auth.LoginResponse;
import api.response.auth.TenantLoginParam;
import app.api.callback.NavQueueFlush;
import app.api.callback.PresenterContract;
import app.api.callback.SessionManager;
import app.api.callback.ViewContract;
import app.asset.enums.AuthType;
import app.base.BaseMvpFragment;
import app.base.host.BaseActivity;
import app.tenant.login.TenantFragment;
import app.ui.click.FormatUtils;
import changecompany.ChangeCompanyFragment;

/**
 * Màn hình 2 bước xác thực
 */
public final class TwoFactorFragment extends BaseMvpFragment implements VerificationView {
  public static final Companion companion = new Companion(null);
  /**
   * Parsed from KEY_DATA, and null when that argument is missing, empty or not valid JSON for this
   * type. Its access token is sent with the first SMS request.
   */
  public BaseAmisLoginResponse<LoginResponse> responseData;
  /**
   * Parsed from KEY_TENANT_DATA the same way. Null selects the MainActivity exit in
   * onVerifySuccess.
   */
  public TenantLoginParam                      tenant;
  /**
   * Source of the phone number and email to mask and of the token for later resends. It is set by
   * showVerificationInfo and handed to the try-another-way dialog.
   */
  public LoginAnotherWayResponse               userInfo;
  /**
   * Current verification method. It is assigned only by updateDescription, and null leaves the
   * description empty.
   */
  public AuthType                              verifyType;
  public boolean                             fromChangeCompany;
  public boolean                             rememberChecked;
  /**
   * Set just before the change-company back press, so that onDestroy can report whether
   * verification finished.
   */
  public boolean                             finishRequested;
  /**
   * Lazily created map from view id to view, used by findViewCached and emptied by clearViewCache.
   */
  public HashMap viewCache4;

  public final void updateDescription(AuthType type) {
    verifyType = type;

    TextView textView = (AppCompatTextView) findViewCached(R.id.tvDescription);

    String text = "";
    // Ordinal 0 uses the phone text, 1 the email text and 2 the authenticator-app text. Any other
    // ordinal throws NoWhenBranchMatchedException.
    if (verifyType != null) {
      int i = type.ordinal();
      if (i == 0) {
        String s = null;
        Object[] object = new Object[1];
        LoginAnotherWayResponse response = userInfo;
        String phoneNumber = null;
        if (response != null) {
          phoneNumber = response.phoneNumber;
        }
        if (phoneNumber != null) {
          s = phoneNumber;
          // Che số điện thoại, chỉ giữ 3 số cuối
          if (phoneNumber.length() > 3) {
            StringBuilder mask = new StringBuilder();
            // Example: 0912345678 has 10 digits, so maskSize is 7 and the hint reads *******678. A
            // number of three digits or fewer is shown unmasked, and a missing number passes null
            // to the format.
            int maskSize = phoneNumber.length() - 3;
            for (int j = 0; j < maskSize; j++) {
              mask.append("*");
            }

            String str = phoneNumber.substring(phoneNumber.length()-3,phoneNumber.length());
            s =mask.append(str).toString();
          }
        }
        object[0] = s;

        text = getString(R.string.two_layer_auth_desc_phone, object);
      } else if (i == 1) {
        String s = null;
        LoginAnotherWayResponse response = userInfo;
        String emailText = null;
        if (response != null) {
          emailText = response.email;
        }
        if (emailText != null) {
          s = emailText;
          // Che email, giữ 3 ký tự đầu và phần từ "@" trở đi
          int maskEndIndex = StringsKt.indexOf(emailText, "@", 0, false);
          if (maskEndIndex >= 3) {
            String str =emailText.substring(0, 3);
            StringBuilder mask = new StringBuilder(str);
            for (int j = 3; j < maskEndIndex; j++) {
              mask.append("*");
            }
            str = emailText.substring(maskEndIndex,emailText.length());
            s =mask.append(str).toString();
          }
        }
        text = getString(R.string.two_layer_auth_desc_email, s);
      } else if (i == 2) {
        text = getString(R.string.two_layer_auth_desc_app);
      } else {
        throw new NoWhenBranchMatchedException();
      }
    }
    // The text is parsed as HTML with flag 0, the legacy mode, so tags in the string resources are
    // rendered.
    textView.setText(HtmlCompat.fromHtml(text,0));
  }

  @Override
  public void onVerifySuccess() {
    // Without a tenant, MainActivity starts in a fresh task that replaces the current back stack.
    // From change company, finishRequested is set before going back. Otherwise
    // SessionManager.ensureLoggedIn runs before the host activity finishes.
    if (tenant == null) {
      BaseActivity context = getHostActivity();
      Intent intent = new Intent(context, MainActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      context.navigator.startActivityWithAnim(intent);
    } else if (fromChangeCompany) {
      finishRequested = true;
      getHostActivity().onBackPressed();
    } else {
      SessionManager sessionManager = SessionManager.INSTANCE;
      sessionManager.ensureLoggedIn(this, true, new NavQueueFlush(this));
      getHostActivity().finish();
    }
  }

  @Override
  public void showTenants(LoginResponse response) {
    BaseActivity context = getHostActivity();
    Fragment fragment = new TenantFragment();
    Pair[] object = new Pair[1];
    String value = null;
    // The login response travels to TenantFragment as JSON under KEY_DATA. A null response leaves
    // the value null.
    if (response != null) {
      value = FormatUtils.toJson(response);
    }
    object[0] = new Pair<>("KEY_DATA", value);
    fragment.setArguments(BundleKt.bundleOf(object));
    BaseActivity.addFragment$default(context,fragment, false, 0, null, 14, null);
  }

  @Override
  public void onDestroy() {
    // Only change-company screens publish a result, keyed by ChangeCompanyFragment's simple name.
    // KEY_DATA carries finishRequested, which stays false unless onVerifySuccess took the
    // change-company path. The result is set before super.onDestroy.
    if (fromChangeCompany) {
      FragmentManager fragmentManager = getHostActivity().getSupportFragmentManager();
      Pair[] object = new Pair[1];
      Boolean finished = finishRequested;
      object[0] = new Pair<>("KEY_DATA", finished);
      fragmentManager.setFragmentResult(ChangeCompanyFragment.class.getSimpleName(), BundleKt.bundleOf(object));
    }
    super.onDestroy();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Each argument is read defensively. A missing bundle, a missing key or an empty string gives
    // null, and a lenient Gson parse that throws also yields null instead of failing the screen.
    String sourceString = null;
    Bundle arguments1 = getArguments();
    if (arguments1 != null) {
      sourceString =  arguments1.getString("KEY_DATA");
    }

    BaseAmisLoginResponse response = null;
    if(sourceString!=null){
      if (sourceString.length() != 0) {
        try {
          GsonBuilder builder = new GsonBuilder();
          builder.setLenient();
          // DataTypeToken supplies the full generic type, so the nested data field is deserialized
          // as LoginResponse rather than as a generic map.
          response = (BaseAmisLoginResponse) builder.create().fromJson(sourceString, new DataTypeToken().getType());
        } catch (Exception e) {
          response= null;
        }
      }
    }
    responseData = response;

    String sourceStringTenant =null;

    Bundle arguments2 = getArguments();
    if (arguments2 != null) {
      sourceStringTenant =  arguments2.getString("KEY_TENANT_DATA");
    }

    TenantLoginParam tenantLoginCache = null;
    if(sourceStringTenant!=null) {
      if (sourceStringTenant.length() != 0) {
        try {
          GsonBuilder builder = new GsonBuilder();
          builder.setLenient();
          tenantLoginCache = (TenantLoginParam) builder.create().fromJson(sourceStringTenant, TenantLoginParam.class);
        } catch (Exception e) {
          tenantLoginCache = null;
        }
      }
    }
    tenant = tenantLoginCache;

    Bundle fromChangArgument = getArguments();
    boolean boolFromChange =false;
    if(fromChangArgument!=null){
      boolFromChange = fromChangArgument.getBoolean("KEY_FROM_CHANGE_COMPANY");
    }
    fromChangeCompany=boolFromChange;

    VerificationPresenter presenter = (VerificationPresenter) getPresenter();
    String str = null;
    BaseAmisLoginResponse<LoginResponse> responseAmis = responseData;

    if (responseAmis != null) {
      LoginResponse loginResponse = responseAmis.data;
      if (loginResponse != null) {
        AccessToken accessToken = loginResponse.accessToken;
        if (accessToken != null) {
          str = accessToken.token;
        }
      }
    }

    // A first code is requested by SMS as soon as the view exists. It uses the access token from
    // responseData, or null when any link in that chain is missing.
    presenter.resendCodeBySms(new ResendCodeParam(null, str, 1, null));
    AuthType authType = null;
    Boolean boolPhone =null;
    BaseAmisLoginResponse<LoginResponse> responsePhone = responseData;
    if (responsePhone != null) {
      LoginResponse loginResponse = responsePhone.data;
      if (loginResponse != null) {
        boolPhone = loginResponse.usePhoneNumber;
      }
    }

    // Priority is phone, then email, then authenticator app, and each flag counts only when it is
    // exactly TRUE. For example, usePhoneNumber null and useEmail true selects EMAIL. If no flag
    // is true, authType stays null.
    if(Boolean.TRUE.equals(boolPhone)){
      authType = AuthType.PHONE;
    }else {
      Boolean booleanEmail =null;
      BaseAmisLoginResponse<LoginResponse> responseEmail = responseData;
      if (responseEmail != null) {
        LoginResponse loginResponse = responseEmail.data;
        if (loginResponse != null) {
          booleanEmail = loginResponse.useEmail;
        }
      }

      if(Boolean.TRUE.equals(booleanEmail)){
        authType = AuthType.EMAIL;
      }else {
        Boolean booleanApp =null;
        BaseAmisLoginResponse<LoginResponse> responseApp = responseData;
        if (responseApp != null) {
          LoginResponse loginResponse = responseApp.data;
          if (loginResponse != null) {
            booleanApp = loginResponse.useAppAuthenticator;
          }
        }

        if(Boolean.TRUE.equals(booleanApp)){
          authType = AuthType.APP;
        }
      }
    }
    updateDescription(authType);

    AppCompatTextView textView = (AppCompatTextView) findViewCached(R.id.tvTryAnotherWay);

    // The three VerificationClickListener instances differ only by the index passed in: 0, 1 and 2
    // for the remember icon, the verify button and the back link.
    ViewContract.ViewExtensionsKt.onClick(textView,new TryAnotherWayClickListener(this));

    AppCompatImageView imageView = (AppCompatImageView) findViewCached(R.id.ivRemember);

    ViewContract.ViewExtensionsKt.onClick(imageView,new VerificationClickListener(0,this));

    AppCompatTextView textView2 = (AppCompatTextView) findViewCached(R.id.tvVerifyTwoFactor);

    ViewContract.ViewExtensionsKt.onClick(textView2,new VerificationClickListener(1,this));

    AppCompatTextView textView3 = (AppCompatTextView) findViewCached(R.id.tvBack);

    ViewContract.ViewExtensionsKt.onClick(textView3,new VerificationClickListener(2,this));

    EditText editText = (EditText) findViewCached(R.id.edtVerificationCode);

    editText.addTextChangedListener(new VerificationCodeWatcher(this));

    // The verify button starts dimmed at alpha 0.6 and disabled. VerificationCodeWatcher enables
    // it once six characters are entered.
    AppCompatTextView textView5 = (AppCompatTextView) findViewCached(R.id.tvVerifyTwoFactor);

    textView5.setAlpha(0.6f);

    AppCompatTextView textView6 = (AppCompatTextView) findViewCached(R.id.tvVerifyTwoFactor);
    textView6.setEnabled(false);

    updateRememberIcon();
  }

  @Override
  public PresenterContract createPresenter() {
    return new TwoFactorPresenter();
  }

  @Override
  public int getStatusBarColor() {
    return R.layout.fragment_two_factor;
  }

  public final void updateRememberIcon() {
    AppCompatImageView imageView = (AppCompatImageView) findViewCached(R.id.ivRemember);
    int i;
    if (rememberChecked) {
      i = R.drawable.ic_checkmark_square;
    } else {
      i = R.drawable.ic_not_checkmark_square;
    }
    imageView.setImageResource(i);
  }

  @Override
  public void clearViewCache() {
    HashMap hashMap = viewCache4;
    if (hashMap!=null){
      hashMap.clear();
    }
  }

  @Override
  public View findViewCached(int ix) {
    if (viewCache4 == null) {
      viewCache4 = new HashMap();
    }

    // A miss looks the id up in the root view and caches the result even when it is null, so a
    // null result is looked up again on the next call. With no root view and no cached entry, null
    // is returned without caching.
    View cachedView = (View)viewCache4.get(ix);
    if (cachedView == null) {
      View rootView = this.getView();
      if(rootView!=null) {
        cachedView = rootView.findViewById(ix);
        viewCache4.put(ix, cachedView);
      }else {return null;}
    }
    return cachedView;
  }


  /**
   * Stores the new contact info and reruns updateDescription with the current type, so the masked
   * hint reflects it.
   */
  @Override
  public void showVerificationInfo(LoginAnotherWayResponse info) {
    userInfo = info;
    updateDescription(verifyType);
  }

  @Override
  public void showPermissionError() {
    String string = getString(R.string.no_permission_ams_application);
    ViewContract.ViewExtensionsKt.showMessageDefault(this, string, 0, 2, null);
  }

  /**
   * Marks the code box with the error border. VerificationCodeWatcher restores the normal border
   * on the next edit.
   */
  @Override
  public void dismissDialog() {
    ((LinearLayout) findViewCached(R.id.lnVerificationCode)).setBackgroundResource(R.drawable.bg_edittext_border_error);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing after the view is destroyed keeps the next view hierarchy from receiving views of
    // the old one.
    this.clearViewCache();
  }


  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}

    public final Bundle buildArguments(BaseAmisLoginResponse<LoginResponse> responseData, TenantLoginParam tenant,
        boolean fromChangeCompany) {
      // Writes the three keys that onViewCreated reads: the response and the tenant as JSON, plus
      // the change-company flag as a Boolean.
      Pair[] pairs = new Pair[3];

      String value = FormatUtils.toJson(responseData);

      pairs[0] = new Pair<>("KEY_DATA", value);

      String jsonTenantData  = FormatUtils.toJson(tenant);


      pairs[1] = new Pair<>("KEY_TENANT_DATA", jsonTenantData);

      Boolean fromChange = fromChangeCompany;
      pairs[2] = new Pair<>("KEY_FROM_CHANGE_COMPANY", fromChange);

      return BundleKt.bundleOf(pairs);
    }
  }
}
