/*
 * Returns true when the asset or its quantity is null or the quantity is 0; addAllocations uses it
 * to drop such entries.
 */
package allocation.process;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ZeroCountPredicate extends Lambda<Boolean> implements Function1<Asset, Boolean> {
    public final static ZeroCountPredicate INSTANCE = new ZeroCountPredicate();

    public ZeroCountPredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(Asset it) {
        int n = it != null && it.quantity != null ? it.quantity : 0;
        return n == 0;
    }
}
