/*
 * A one-argument Kotlin function for AuditAssetFragment. It passes the chosen asset to the
 * fragment's callback when one is set, then always calls finishSelection and returns Unit.
 */
package app.scan.asset;

import allocation.process.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

    public final class ReturnCallback extends Lambda<Object> implements Function1<Asset, Object> {
        public final AuditAssetFragment fragment;

        public ReturnCallback(AuditAssetFragment auditAssetFragment) {
            super(1);
            fragment = auditAssetFragment;
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Asset asset) {
            Function1 callback = fragment.callback;
            if (callback != null) {
                callback.invoke(asset);
            }
            fragment.finishSelection();
            return Unit.INSTANCE;
        }
    }
