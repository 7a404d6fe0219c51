/*
 * Turns an asset status into its numeric code as text, used when status lists are joined into
 * assetStatusId.
 */
package app.asset.filter;

import app.asset.enums.AssetStatus;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CodeStringMapper extends Lambda<String> implements Function1<AssetStatus, String> {
    public static final CodeStringMapper INSTANCE = new CodeStringMapper();

    public CodeStringMapper() {
        super(1);
    }

    @Override
    public final String invoke(app.asset.enums.AssetStatus assetStatus) {
        // A null status gives "null" instead of throwing, and the status getter reads that back as
        // a null entry.
        return String.valueOf(assetStatus != null ? Integer.valueOf(assetStatus.code) : null);
    }
}
