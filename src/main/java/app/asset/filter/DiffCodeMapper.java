package app.asset.filter;

import app.asset.enums.DifferenceState;

/**
 * Gives the state's code as text for statusDiff. A null state yields "null".
 */
public final class DiffCodeMapper extends w0.p.c.i implements w0.p.b.l {
    public static final DiffCodeMapper INSTANCE = new DiffCodeMapper();

    public DiffCodeMapper() {
        super(1);
    }

    @Override
    public Object d(Object obj) {
        DifferenceState differenceState = (DifferenceState) obj;
        return String.valueOf(differenceState != null ? Integer.valueOf(differenceState.code) : null);
    }
}
