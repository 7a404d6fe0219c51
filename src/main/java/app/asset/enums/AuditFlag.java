/*
 * Pairs each audit flag with an integer code: AUDITED is 1 and NON_AUDIT is 0.
 */
package app.asset.enums;

public enum AuditFlag {
    AUDITED(1),
    NON_AUDIT(0);

    public static final Companion Companion = new Companion();
    public final int code;

    AuditFlag(int code) {
        this.code = code;
    }

    public static final class Companion {
    }
}
