/*
 * Click action for the "back to top" arrow on the asset detail screen. It jumps the info list to
 * its first row and hides the arrow card.
 */
package app.asset.detail;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.R;

public final class ScrollTopClick extends Lambda implements Function1 {
    public final AssetDetailFragment host;

    @Override
    public Object invoke(Object obj) {
        ((RecyclerView) this.host.findViewCached(R.id.rvInfoAsset)).scrollToPosition(0);
        CardView cardView = (CardView) this.host.findViewCached(R.id.cvArrowTop);
        // 8 is View.GONE, so the arrow card takes no layout space until other code shows it again.
        cardView.setVisibility(8);
        return Unit.INSTANCE;
    }

    public ScrollTopClick(AssetDetailFragment assetDetailFragment) {
        super(1);
        this.host = assetDetailFragment;
    }
}
