package app.asset.filter;

import app.asset.enums.AssetStatus;

public final class CodeStringMapper extends w0.p.c.i implements w0.p.b.l<AssetStatus, String> {
    public static final CodeStringMapper INSTANCE = new CodeStringMapper();

    public CodeStringMapper() {
        super(1);
    }

    /**
     * A status with code 7 gives "7"; a null status gives the text "null".
     */
    @Override
    public final String d(app.asset.enums.AssetStatus assetStatus) {
        return String.valueOf(assetStatus != null ? Integer.valueOf(assetStatus.code) : null);
    }
}
