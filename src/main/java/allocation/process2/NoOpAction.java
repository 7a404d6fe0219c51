/*
 * Shared single-instance Function1 that takes an Asset and returns Unit without any other effect.
 */
package allocation.process2;

import allocation.process.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function1 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke(Object value) {
        // The cast still throws a ClassCastException when the value is not an Asset.
        Asset it = (Asset) value;

        return Unit.INSTANCE;
    }

    public NoOpAction() {
        super(1);
    }
}
