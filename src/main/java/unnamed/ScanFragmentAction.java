/*
 * Zero-argument callback on an AssetFragment chosen by the which code: 0 requests assets and 1
 * resets them, each call going to the fragment held in target.
 */
package unnamed;

import app.asset.fragment.AssetFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanFragmentAction extends Lambda implements Function0 {
    public final int which;
    public final Object target;

    public ScanFragmentAction(int which, Object target) {
        super(0);
        this.which = which;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        int which = this.which;
        if (which != 0) {
            if (which == 1) {
                int sortIndex = AssetFragment.DEFAULT_SORT_INDEX;
                ((AssetFragment) this.target).resetAssets();
            } else {
                // which values other than 0 and 1 fail here with a NullPointerException.
                throw null;
            }
        } else {
            int sortIndex = AssetFragment.DEFAULT_SORT_INDEX;
            ((AssetFragment) this.target).requestAssets();
        }
        return Unit.INSTANCE;
    }
}
