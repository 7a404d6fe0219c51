/*
 * A Kotlin no-argument function bound to one DetailMaintainResponse; each invoke reads that
 * response's maintainType anew.
 */
package allocation.process;

import app.asset.enums.EnergyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the first EnergyMode whose code equals the owner's maintainType, or null when none does.
 */
public final class MaintainTypeEnumLoader extends Lambda<EnergyMode> implements Function0<EnergyMode> {
    public final DetailMaintainResponse owner;

    public MaintainTypeEnumLoader(DetailMaintainResponse detailMaintainResponse) {
        super(0);
        this.owner = detailMaintainResponse;
    }

    @Override
    public EnergyMode invoke() {
        Integer n = this.owner.maintainType;
        for (EnergyMode energyMode : EnergyMode.values()) {
            // A null maintainType matches no mode, so the loop ends and null is returned; if
            // several modes share a code, the first declared wins.
            if (n != null && energyMode.code == n.intValue()) {
                return energyMode;
            }
        }
        return null;
    }
}
