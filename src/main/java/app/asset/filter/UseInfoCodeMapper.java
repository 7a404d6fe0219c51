package app.asset.filter;

import app.asset.enums.DifferenceState;

/**
 * Gives the state's code as text for statusUseInfo. A null state yields "null".
 */
public final class UseInfoCodeMapper extends w0.p.c.i implements w0.p.b.l {
    public static final UseInfoCodeMapper INSTANCE = new UseInfoCodeMapper();

    public UseInfoCodeMapper() {
        super(1);
    }

    @Override
    public Object d(Object obj) {
        DifferenceState differenceState = (DifferenceState) obj;
        return String.valueOf(differenceState != null ? Integer.valueOf(differenceState.code) : null);
    }
}
