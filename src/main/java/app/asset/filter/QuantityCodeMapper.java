package app.asset.filter;

import app.asset.enums.DifferenceState;

/**
 * Gives the state's code as text for statusQuantity. A null state yields the text "null".
 */
public final class QuantityCodeMapper extends w0.p.c.i implements w0.p.b.l {
    public static final QuantityCodeMapper INSTANCE = new QuantityCodeMapper();

    public QuantityCodeMapper() {
        super(1);
    }

    @Override
    public Object d(Object obj) {
        DifferenceState differenceState = (DifferenceState) obj;
        return String.valueOf(differenceState != null ? Integer.valueOf(differenceState.code) : null);
    }
}
