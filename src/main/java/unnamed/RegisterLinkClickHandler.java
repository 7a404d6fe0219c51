/*
 * Click callback for the intro screen. Variant 0 logs the user out through AppHelper, and variant
 * 1 opens the account registration page with a VIEW intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.focus.AppHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.c.amisasset.screen.intro.IntroActivity;

public final class RegisterLinkClickHandler extends Lambda implements Function1 {
    // Selects which of the merged click actions this instance runs.
    public final int variant;
    /**
     * Cast to IntroActivity on each click and used as the Context for both the launch and the
     * logout.
     */
    public final Object activity;

    public RegisterLinkClickHandler(int variant, Object activity) {
        super(1);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                Context context = (IntroActivity) this.activity;
                Intrinsics.checkParameterIsNotNull(context, "context");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://id.example/account/register"));
                intent.setFlags(268435456);
                // If no activity can handle the VIEW intent, it is wrapped in a system chooser
                // before it is started.
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    intent = Intent.createChooser(intent, "");
                }
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        Intrinsics.checkParameterIsNotNull((View) view, "it");
        AppHelper.INSTANCE.logout((IntroActivity) this.activity, false);
        return Unit.INSTANCE;
    }
}
