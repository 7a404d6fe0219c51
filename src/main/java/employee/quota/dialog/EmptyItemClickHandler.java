/*
 * Item click handler with one shared instance that takes no action: it casts the clicked item and
 * returns Unit.
 */
package employee.quota.dialog;

import allocation.process.RequestAllocationDetailResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyItemClickHandler extends Lambda implements Function1 {
    public static final EmptyItemClickHandler INSTANCE = new EmptyItemClickHandler();

    public EmptyItemClickHandler() {
        super(1);
    }

    // Item clicks are ignored
    @Override
    public Object invoke(Object o) {
        // The cast still throws ClassCastException for an argument of any other type.
        RequestAllocationDetailResponse requestAllocationDetailResponse = (RequestAllocationDetailResponse) o;
        return Unit.INSTANCE;
    }
}
