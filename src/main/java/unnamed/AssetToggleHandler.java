package unnamed;

import android.view.View;

import allocation.process.Asset;
import asset.audit.adapter.ScannedAssetAdapter;

import w0.k;
import w0.p.b.l;
import w0.p.b.p;
import w0.p.c.h;
import w0.p.c.i;

/**
 * Click callback with two variants chosen by kind; owner must be a ScannedAssetAdapter and
 * argument the Asset of the clicked row.
 */
public final class AssetToggleHandler extends i implements l {
    public final int kind;
    public final Object owner;
    public final Object argument;

    // kind 0 reports the asset as checked, kind 1 as unchecked
    @Override // w0.p.b.l
    public final Object d(Object it) {
        int kind = this.kind;
        if (kind == 0) {
            h.f((View) it, "it");
            p<Asset, Boolean, k> listener = ((ScannedAssetAdapter) this.owner).onItemChecked;
            // With no listener set, the click is dropped but k.a is still returned.
            if (listener != null) {
                k result = listener.b((Asset) this.argument, Boolean.TRUE);
            }
            return k.a;
        } else if (kind != 1) {
            // Any kind other than 0 or 1 ends in a NullPointerException.
            throw null;
        } else {
            h.f((View) it, "it");
            p<Asset, Boolean, k> listener2 = ((ScannedAssetAdapter) this.owner).onItemChecked;
            if (listener2 != null) {
                k result2 = listener2.b((Asset) this.argument, Boolean.FALSE);
            }
            return k.a;
        }
    }

    public AssetToggleHandler(int kind, Object owner, Object argument) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
}
