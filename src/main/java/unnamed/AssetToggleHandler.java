/*
 * Click handler for a scanned asset row. invoke takes the clicked View and passes the bound asset,
 * with a checked flag, to the adapter's onItemChecked listener, then returns Unit. The kind given
 * at construction picks the flag. owner must be a ScannedAssetAdapter and argument an Asset,
 * because both are cast on every call.
 */
package unnamed;

import android.view.View;

import allocation.process.Asset;
import asset.audit.adapter.ScannedAssetAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetToggleHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    // kind 0 reports the asset as checked, kind 1 as unchecked
    @Override // Function1
    public final Object invoke(Object it) {
        int kind = this.kind;
        if (kind == 0) {
            Intrinsics.checkParameterIsNotNull((View) it, "it");
            // The listener is read on each click rather than captured at construction, so a
            // listener set on the adapter later still receives the event.
            Function2<Asset, Boolean, Unit> listener = ((ScannedAssetAdapter) this.owner).onItemChecked;
            // With no listener set, the click is dropped but Unit is still returned.
            if (listener != null) {
                Unit result = listener.invoke((Asset) this.argument, Boolean.TRUE);
            }
            return Unit.INSTANCE;
        } else if (kind != 1) {
            throw null;
        } else {
            Intrinsics.checkParameterIsNotNull((View) it, "it");
            Function2<Asset, Boolean, Unit> listener2 = ((ScannedAssetAdapter) this.owner).onItemChecked;
            if (listener2 != null) {
                Unit result2 = listener2.invoke((Asset) this.argument, Boolean.FALSE);
            }
            return Unit.INSTANCE;
        }
    }

    public AssetToggleHandler(int kind, Object owner, Object argument) {
        // super(1) declares an arity of one to the Kotlin Lambda base, matching Function1.
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
}
