package app.management.unit;

/**
 * Runs the session check first and opens the unit picker from its result.
 */
public final class UnitListLoader extends w0.p.c.i implements w0.p.b.a {
    public final AllocationLimitScreen owner;

    public UnitListLoader(AllocationLimitScreen ordinal) {
        super(0);
        this.owner = ordinal;
    }

    @Override
    public Object a() {
        invoke();
        return w0.k.a;
    }

    public final void invoke() {
        ((ManagementPresenterInterface) this.owner.getPresenter()).checkSession(new UnitPickerOpener(this));
    }
}
