/*
 * Keeps the application-wide current user in line with the owner chosen in asset list parameters,
 * and announces the change. When the user's organization unit id differs from the params' ownerId,
 * it searches the application's list of organization units for the first unit with that id. A
 * matching unit's id and vendorCodeId are copied onto the current user, who is then stored again.
 * Whenever the ids differ, a new FilterState is posted on the default EventBus, even if no unit
 * matched or the list is null.
 */
package app.audit.chart;

import app.allocation.event.FilterState;
import app.asset.filter.AssetListParams;
import allocation.process.OrganizationUnitResponse;
import allocation.process.ContextAmsResponse;

import vn.com.cyretro.c.amisasset.MisaApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class SelectedItemUpdater extends Lambda implements Function1 {
    /**
     * Holds no state, so a single shared instance serves all callers.
     */
    public static final SelectedItemUpdater INSTANCE = new SelectedItemUpdater();

    public SelectedItemUpdater() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        AssetListParams assetListParams = (AssetListParams) obj;
        ContextAmsResponse currentUser = MisaApplication.currentUser;
        ContextAmsResponse updatedUser = null;
        // The comparison is null-safe: when both ids are null, they count as equal and nothing
        // happens.
        if (!Intrinsics.areEqual(currentUser != null ? currentUser.organizationUnitId : null, assetListParams != null ? assetListParams.ownerId : null)) {
            Iterable services = MisaApplication.services;
            if (services != null) {
                OrganizationUnitResponse organizationUnitResponse = null;
                for (Object next : services) {
                    OrganizationUnitResponse unit = (OrganizationUnitResponse) next;
                    if (Intrinsics.areEqual(assetListParams != null ? assetListParams.ownerId : null, unit != null ? unit.organizationUnitId : null)) {
                        organizationUnitResponse = unit;
                        break;
                    }
                }
                if (organizationUnitResponse != null) {
                    MisaApplication.Companion companion2 = MisaApplication.Companion;
                    ContextAmsResponse currentUser2 = MisaApplication.currentUser;
                    if (currentUser2 != null) {
                        currentUser2.organizationUnitId = organizationUnitResponse.organizationUnitId;
                        currentUser2.mISACodeID = organizationUnitResponse.vendorCodeId;
                        updatedUser = currentUser2;
                    }
                    // When there is no current user, setCurrentUser is called with null.
                    companion2.setCurrentUser(updatedUser);
                }
            }
            EventBus.getDefault().post(new FilterState());
        }
        return Unit.INSTANCE;
    }
}
