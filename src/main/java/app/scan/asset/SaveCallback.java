/*
 * A no-argument Kotlin function for AssetCodeFragment that, when invoked, reloads the fragment's
 * assets through loadAssets and returns Unit.
 */
package app.scan.asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveCallback extends Lambda<Object> implements Function0<Object> {
    public final AssetCodeFragment fragment;

    public SaveCallback(AssetCodeFragment assetCodeFragment) {
        super(0);
        fragment = assetCodeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        fragment.loadAssets();
        return Unit.INSTANCE;
    }
}
