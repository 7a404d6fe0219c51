package unnamed;

import allocation.process.Asset;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Predicate that compares a candidate asset with reference. which 0 and 1 both match on
 * assetId, 2 matches on locationName.
 */
public final class ItemEqualityCheck extends Lambda implements Function1 {
    public final int which;
    public final Object reference;

    public ItemEqualityCheck(int which, Object reference) {
        super(1);
        this.which = which;
        this.reference = reference;
    }

    @Override // Function1
    public final Object invoke(Object candidate) {
        int which = this.which;
        if (which != 0) {
            if (which == 1) {
                // A null asset counts as a null field, so two null assets, or a null asset against
                // one with a null assetId, compare equal.
                return Boolean.valueOf(Intrinsics.areEqual(((Asset) candidate) != null ? ((Asset) candidate).assetId : null, ((Asset) this.reference) != null ? ((Asset) this.reference).assetId : null));
            } else if (which == 2) {
                return Boolean.valueOf(Intrinsics.areEqual(((Asset) candidate) != null ? ((Asset) candidate).locationName : null, ((Asset) this.reference) != null ? ((Asset) this.reference).locationName : null));
            } else {
                throw null;
            }
        } else {
            return Boolean.valueOf(Intrinsics.areEqual(((Asset) candidate) != null ? ((Asset) candidate).assetId : null, ((Asset) this.reference) != null ? ((Asset) this.reference).assetId : null));
        }
    }
}
