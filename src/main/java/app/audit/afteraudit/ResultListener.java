/*
 * Stateless shared listener that AfterAuditFragment registers for results under its class name. It
 * only checks that the key and bundle are non-null and does nothing else.
 */
package app.audit.afteraudit;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import kotlin.jvm.internal.Intrinsics;

public final class ResultListener implements FragmentResultListener {
    public static final ResultListener INSTANCE = new ResultListener();

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(str, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(bundle, "<anonymous parameter 1>");
    }
}
