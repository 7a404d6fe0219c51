/*
 * One-argument click handler for a LoginFragment that takes the clicked View and picks its action
 * from the which code fixed at construction. Code 0 starts login, 1 opens the password-recovery
 * web page, 2 and 5 clear the environment and ID fields, 3 copies a label's text into the
 * environment field, and 4 toggles whether the password is masked. Cases 0 to 5 each first check
 * that the view passed in is non-null, and all of them return Unit so the object fits a Kotlin
 * (View) -> Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.login.LoginFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.c.amisasset.R;

public final class LoginClickListener extends Lambda implements Function1 {
    public final int which;
    public final Object target;

    public LoginClickListener(int which, Object target) {
        super(1);
        this.which = which;
        this.target = target;
    }

    @Override // Function1
    public final Object invoke(Object view) {
        switch (this.which) {
            case 0:
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                int flag = LoginFragment.DEFAULT_FLAG;
                ((LoginFragment) this.target).login();
                break;
            case 1:
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                // The host activity is the Context used both to look up a handler for the page and
                // to start it.
                Context context = ((LoginFragment) this.target).getHostActivity();
                String url = "https://id.example/account/forgotpassword";
                Intrinsics.checkParameterIsNotNull(context, "context");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // NEW_TASK makes the viewer activity start as its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If some installed activity can handle the VIEW intent it is started directly;
                // otherwise a chooser with an empty title is started instead.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else {
                    context.startActivity(Intent.createChooser(intent, ""));
                }
                break;
            case 2:
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                EditText editText = (EditText) ((LoginFragment) this.target).findViewCached(R.id.edtEnvironment);
                Intrinsics.checkExpressionValueIsNotNull(editText, "edtEnvironment");
                // Passing null leaves the field with empty text, the same as an empty string.
                editText.setText((CharSequence) null);
                break;
            case 3:
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                EditText editText2 = (EditText) ((LoginFragment) this.target).findViewCached(R.id.edtEnvironment);
                // The label's current text is copied into the environment field; only the label is
                // null-checked in this case.
                AppCompatTextView appCompatTextView = (AppCompatTextView) ((LoginFragment) this.target).findViewCached(R.id.tvAmisApp);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "tvAmisApp");
                editText2.setText(appCompatTextView.getText().toString());
                break;
            case 4:
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                ((LoginFragment) this.target).isLoggingIn = !((LoginFragment) this.target).isLoggingIn;
                // isLoggingIn has just been flipped and serves here as the masking state: true
                // masks the password and shows the hide icon, false shows plain text and the show
                // icon.
                try {
                    if (((LoginFragment) this.target).isLoggingIn) {
                        EditText editText3 = (EditText) ((LoginFragment) this.target).findViewCached(R.id.edtPassword);
                        Intrinsics.checkExpressionValueIsNotNull(editText3, "edtPassword");
                        // After the transformation is swapped, the caret is set to the text length
                        // so it sits after the last character.
                        editText3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        ((EditText) ((LoginFragment) this.target).findViewCached(R.id.edtPassword)).setSelection(((EditText) ((LoginFragment) this.target).findViewCached(R.id.edtPassword)).getText().length());
                        ((AppCompatImageView) ((LoginFragment) this.target).findViewCached(R.id.ivHidePassword)).setImageResource(R.drawable.ic_hide_password);
                    } else {
                        EditText editText4 = (EditText) ((LoginFragment) this.target).findViewCached(R.id.edtPassword);
                        Intrinsics.checkExpressionValueIsNotNull(editText4, "edtPassword");
                        // HideReturnsTransformationMethod shows the typed characters as plain
                        // text.
                        editText4.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        ((EditText) ((LoginFragment) this.target).findViewCached(R.id.edtPassword)).setSelection(((EditText) ((LoginFragment) this.target).findViewCached(R.id.edtPassword)).getText().length());
                        ((AppCompatImageView) ((LoginFragment) this.target).findViewCached(R.id.ivHidePassword)).setImageResource(R.drawable.ic_show_password);
                    }
                } catch (Exception e) {
                    Intrinsics.checkParameterIsNotNull(e, "e");
                    // A failure while toggling is logged under the tag "Error", with a null
                    // message written as an empty string; a failure in that logging is logged once
                    // more under "Error Exception".
                    try {
                        e.printStackTrace();
                        String message = e.getMessage();
                        Log.e("Error", message == null ? "" : message);
                    } catch (Exception e2) {
                        String message = e2.getMessage();
                        Log.e("Error Exception", message != null ? message : "");
                    }
                }
                break;
            // The ID field is emptied with an empty string, where case 2 passes null.
            case 5:
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                ((EditText) ((LoginFragment) this.target).findViewCached(R.id.edtID)).setText("");
                break;
            default:
                // Codes outside 0 to 5 throw a NullPointerException.
                throw null;
        }
        return Unit.INSTANCE;
    }
}
