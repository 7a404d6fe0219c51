package app.audit.afteraudit;

import android.os.Bundle;

import r0.k.b.c0;

import w0.p.c.h;

/**
 * Single shared instance registered by AfterAuditFragment. The body does nothing with either
 * argument.
 */
public final class ResultListener implements c0 {
    public static final ResultListener INSTANCE = new ResultListener();

    @Override
    public final void a(String str, Bundle bundle) {
        h.f(str, "<anonymous parameter 0>");
        h.f(bundle, "<anonymous parameter 1>");
    }
}
