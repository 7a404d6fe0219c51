/*
 * Receives the boolean answer of the cancel-confirmation dialog and finishes the fragment's host
 * activity only when the answer is true. A false answer leaves the screen open.
 */
package allocation.process2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinishOnTrueAction extends Lambda implements Function1 {
        public final CancelAllocationClickAction owner;

        public FinishOnTrueAction(CancelAllocationClickAction owner) {
            super(1);
            this.owner = owner;
        }

        @Override
        public Object invoke(Object value) {
            // Unboxing throws a NullPointerException if the dialog passes null.
            Boolean it = (Boolean) value;
            if (it) {
                this.owner.fragment.getHostActivity().finish();
            }
            return Unit.INSTANCE;
        }
    }
