package app.asset.filter;

import app.asset.enums.DifferenceState;

/**
 * Turns a state into its code as text. A null state becomes the text "null", not an empty string.
 */
public final class LocationCodeMapper extends w0.p.c.i implements w0.p.b.l {
    public static final LocationCodeMapper INSTANCE = new LocationCodeMapper();

    public LocationCodeMapper() {
        super(1);
    }

    @Override
    public Object d(Object obj) {
        DifferenceState differenceState = (DifferenceState) obj;
        return String.valueOf(differenceState != null ? Integer.valueOf(differenceState.code) : null);
    }
}
