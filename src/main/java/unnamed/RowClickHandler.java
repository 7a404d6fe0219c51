/*
 * Click callback for a row in an audit asset list that reports clicks to listeners on the
 * AuditAssetAdapter. Variant 0 passes the row's Asset to onItemClick. Variants 1 to 3 pass the
 * Asset, a flag and the holder's current adapter position to onStatusClick; the flag is false for
 * variant 1 and true for variants 2 and 3. A listener that is unset is skipped.
 */
package unnamed;

import android.view.View;

import app.base.adapters.BaseViewHolder;
import allocation.process.Asset;
import asset.audit.adapter.AuditAssetAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RowClickHandler extends Lambda implements Function1 {
    // Selects which of the merged click actions this instance runs.
    public final int variant;
    public final Object adapter;
    public final Object asset;
    /**
     * The view holder, used only to read its position at click time.
     */
    public final Object holder;

    public RowClickHandler(int variant, Object adapter, Object asset, Object holder) {
        super(1);
        this.variant = variant;
        this.adapter = adapter;
        this.asset = asset;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object view) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                Function3<Asset, Boolean, Integer, Unit> onStatusClick = ((AuditAssetAdapter) this.adapter).onStatusClick;
                if (onStatusClick != null) {
                    // The position is read when the click happens, not when the handler was built.
                    // It can be RecyclerView.NO_POSITION (-1) while a layout is pending.
                    Unit result = onStatusClick.invoke((Asset) this.asset, Boolean.FALSE, Integer.valueOf(((BaseViewHolder) this.holder).getAdapterPosition()));
                }
                return Unit.INSTANCE;
            } else if (i == 2) {
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                Function3<Asset, Boolean, Integer, Unit> onStatusClick = ((AuditAssetAdapter) this.adapter).onStatusClick;
                if (onStatusClick != null) {
                    // Makes the same call as variant 3, so the two variants behave identically.
                    Unit result = onStatusClick.invoke((Asset) this.asset, Boolean.TRUE, Integer.valueOf(((BaseViewHolder) this.holder).getAdapterPosition()));
                }
                return Unit.INSTANCE;
            } else if (i == 3) {
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                Function3<Asset, Boolean, Integer, Unit> onStatusClick = ((AuditAssetAdapter) this.adapter).onStatusClick;
                if (onStatusClick != null) {
                    Unit result = onStatusClick.invoke((Asset) this.asset, Boolean.TRUE, Integer.valueOf(((BaseViewHolder) this.holder).getAdapterPosition()));
                }
                return Unit.INSTANCE;
            } else {
                // Any variant other than 0 to 3 throws a NullPointerException.
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull((View) view, "it");
            Function1<Asset, Unit> onItemClick = ((AuditAssetAdapter) this.adapter).onItemClick;
            if (onItemClick != null) {
                Unit result = onItemClick.invoke((Asset) this.asset);
            }
            return Unit.INSTANCE;
        }
    }
}
