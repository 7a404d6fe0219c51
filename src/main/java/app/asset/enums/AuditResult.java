/*
 * Pairs audit results with codes; the order differs from code order because EXTERNAL is 0.
 */
package app.asset.enums;

public enum AuditResult {
    SUCCESS(1),
    EXTERNAL(0),
    AUDITED(2);

    public static final Companion Companion = new Companion();
    public final int code;

    AuditResult(int code) {
        this.code = code;
    }

    public static final class Companion {
    }
}
