/*
 * Tells whether an owner is an employee, with code 0, or a department, with code 1.
 */
package app.asset.enums;

public enum OwnerType {
    EMPLOYEE(0),
    DEPARTMENT(1);

    public static final Companion Companion = new Companion();
    public final int code;

    OwnerType(int code) {
        this.code = code;
    }

    public static final class Companion {
    }
}
