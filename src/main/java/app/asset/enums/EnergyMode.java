/*
 * Pairs the energy modes time, wattage and flex with the codes 0, 1 and 2.
 */
package app.asset.enums;

public enum EnergyMode {
    TIME(0),
    WATTAGE(1),
    FLEX(2);

    public static final Companion Companion = new Companion();
    public final int code;

    EnergyMode(int code) {
        this.code = code;
    }

    public static final class Companion {
    }
}
