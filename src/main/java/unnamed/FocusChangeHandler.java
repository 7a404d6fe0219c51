/*
 * Focus listener for a LoginFragment, chosen by kind. Kind 1 shows the clear-text icon only while
 * the listened view has focus and edtID holds text, and hides it in every other case. Kind 0 shows
 * lnBottom while the listened view has focus, and on focus loss appends a fixed domain suffix to a
 * non-empty edtEnvironment entry that has no dot. Any other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.login.LoginFragment;
import vn.com.cyretro.c.amisasset.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;
    public FocusChangeHandler(int this_kind, Object this_owner) {
        kind = this_kind;
        owner = this_owner;
    }
    @Override public final void onFocusChange(View v, boolean hasFocus) {
        if (kind != 0) {
            if (kind != 1) throw null;
            if (hasFocus) {
                Intrinsics.checkExpressionValueIsNotNull((EditText) ((LoginFragment)owner).findViewCached(R.id.edtID), "edtID");
                // Length 1 or more counts as text. 0 is View.VISIBLE and 8 is View.GONE, so an
                // empty edtID keeps the icon out of the layout.
                if ((!(((EditText)((LoginFragment)owner).findViewCached(R.id.edtID)).getText().length() <= 0))) {
                    Intrinsics.checkExpressionValueIsNotNull((AppCompatImageView) ((LoginFragment)owner).findViewCached(R.id.lnClearText), "lnClearText");
                    ((AppCompatImageView)((LoginFragment)owner).findViewCached(R.id.lnClearText)).setVisibility(0);
                } else {
                    Intrinsics.checkExpressionValueIsNotNull((AppCompatImageView) ((LoginFragment)owner).findViewCached(R.id.lnClearText), "lnClearText");
                    ((AppCompatImageView)((LoginFragment)owner).findViewCached(R.id.lnClearText)).setVisibility(8);
                }
            } else {
                Intrinsics.checkExpressionValueIsNotNull((AppCompatImageView) ((LoginFragment)owner).findViewCached(R.id.lnClearText), "lnClearText");
                ((AppCompatImageView)((LoginFragment)owner).findViewCached(R.id.lnClearText)).setVisibility(8);
            }
        } else {
            Intrinsics.checkExpressionValueIsNotNull((LinearLayout) ((LoginFragment)owner).findViewCached(R.id.lnBottom), "lnBottom");
            ((LinearLayout)((LoginFragment)owner).findViewCached(R.id.lnBottom)).setVisibility(hasFocus ? 0 : 8);
            if (!hasFocus) {
                // Append the default domain when the entered environment has no dot
                if (!(((EditText)((LoginFragment)owner).findViewCached(R.id.edtEnvironment)).getText().length() <= 0) && !StringsKt.contains(((EditText)((LoginFragment)owner).findViewCached(R.id.edtEnvironment)).getText(), '.', false)) {
                    ((EditText)((LoginFragment)owner).findViewCached(R.id.edtEnvironment)).setText(((EditText)((LoginFragment)owner).findViewCached(R.id.edtEnvironment)).getText().append(".company.example"));
                }
            }
        }
    }
}
