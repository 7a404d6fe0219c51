package app.asset.filter;

import android.content.Context;

import app.asset.enums.AssetStatus;

/**
 * Turns a status into display text from the string resource its textId names, using the held
 * context.
 */
public final class ContextTextMapper extends w0.p.c.i implements w0.p.b.l<AssetStatus, String> {
    public final Context context;

    public ContextTextMapper(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final String d(app.asset.enums.AssetStatus assetStatus) {
        w0.p.c.h.f(assetStatus, "it");
        String string = this.context.getString(assetStatus.textId);
        w0.p.c.h.b(string, "context.getString(it.textId)");
        return string;
    }
}
