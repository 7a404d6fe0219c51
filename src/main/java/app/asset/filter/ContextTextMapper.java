/*
 * Turns an asset status into its label string from Android resources, using the context given when
 * the mapper is built.
 */
package app.asset.filter;

import android.content.Context;

import app.asset.enums.AssetStatus;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextTextMapper extends Lambda<String> implements Function1<AssetStatus, String> {
    public final Context context;

    public ContextTextMapper(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final String invoke(app.asset.enums.AssetStatus assetStatus) {
        // Throws on a null status. The check after getString throws if the resource lookup returns
        // null, so the caller always receives a non-null label.
        Intrinsics.checkParameterIsNotNull(assetStatus, "it");
        String string = this.context.getString(assetStatus.labelRes);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(it.textId)");
        return string;
    }
}
