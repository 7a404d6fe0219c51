/*
 * Declares audit states in descending code order, from AUDITED at 2 down to NON_AUDIT at 0.
 */
package app.asset.enums;

public enum AuditState {
    AUDITED(2),
    IN_AUDIT(1),
    NON_AUDIT(0);

    public static final Companion Companion = new Companion();
    public final int code;

    AuditState(int code) {
        this.code = code;
    }

    public static final class Companion {
    }
}
