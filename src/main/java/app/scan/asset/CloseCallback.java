/*
 * A no-argument Kotlin function for AuditAssetFragment that, when invoked, reloads the audit
 * assets through loadAuditAssets and returns Unit.
 */
package app.scan.asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseCallback extends Lambda<Object> implements Function0<Object> {
    public final AuditAssetFragment fragment;

    public CloseCallback(AuditAssetFragment auditAssetFragment) {
        super(0);
        fragment = auditAssetFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        fragment.loadAuditAssets();
        return Unit.INSTANCE;
    }
}
