/*
 * Fetches and caches three lists for the filter screen: organization units from getManagementUnit,
 * organization units from getUserOrganization, and location levels from getListLocation. Each load
 * method runs its body through withView. If its cached field is null or empty, it subscribes a
 * request through SessionManager, passing the current user's code id; otherwise it pushes the
 * cached list straight to the view. The matching callback class writes the result back into the
 * public field, so the next call is served from memory.
 */
package app.asset.filter.type;

import allocation.process.ContextAmsResponse;
import allocation.process.LocationLevelResponse;
import allocation.process.OrganizationUnitResponse;
import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.c.amisasset.MisaApplication;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AssetTypeFilterPresenter extends BasePresenter<AssetTypeFilterView> implements AssetTypeFilterContract {
    /**
     * Filled by ItemListCallback.onSuccess and null until a load succeeds.
     */
    public ArrayList<OrganizationUnitResponse> items;
    /**
     * Filled by SelectedListCallback.onSuccess and null until a load succeeds.
     */
    public ArrayList<OrganizationUnitResponse> selectedItems;
    /**
     * Holds location levels rather than statuses; it is filled by StatusListCallback.onSuccess.
     */
    public ArrayList<LocationLevelResponse> statusItems;

    public AssetTypeFilterPresenter() {
        new HashMap<>();
    }

    @Override
    public void loadStatuses() {
        withView(new Function1() {
            @Override
            public Object invoke(Object target) {
                AssetTypeFilterView view = (AssetTypeFilterView) target;
                Intrinsics.checkParameterIsNotNull(view, "view");
                List statuses = (List) AssetTypeFilterPresenter.this.statusItems;
                boolean empty;
                // An empty cached list counts the same as never loaded, so a server reply of an
                // empty list causes a fresh request on every call.
                if (statuses != null && !statuses.isEmpty()) {
                    empty = false;
                } else {
                    empty = true;
                }

                if (empty) {
                    ContextAmsResponse currentUser = MisaApplication.currentUser;
                    // With no current user, a null code id is sent to getListLocation rather than
                    // skipping the request.
                    SessionManager.INSTANCE.subscribeRequest(view, getDispatcher().getListLocation(currentUser != null ? currentUser.mISACodeID : null), new StatusListCallback(AssetTypeFilterPresenter.this, view), true);
                } else {
                    view.showStatuses(AssetTypeFilterPresenter.this.statusItems);
                }

                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void loadItems() {
        withView(new Function1() {
            @Override
            public Object invoke(Object target) {
                AssetTypeFilterView view = (AssetTypeFilterView) target;
                Intrinsics.checkParameterIsNotNull(view, "view");
                List loaded = (List) AssetTypeFilterPresenter.this.items;
                boolean empty;
                if (loaded != null && !loaded.isEmpty()) {
                    empty = false;
                } else {
                    empty = true;
                }

                if (empty) {
                    ContextAmsResponse currentUser = MisaApplication.currentUser;
                    // Same request pattern as loadStatuses, but the result is cached in items and
                    // shown with showItems.
                    SessionManager.INSTANCE.subscribeRequest(view, getDispatcher().getManagementUnit(currentUser != null ? currentUser.mISACodeID : null), new ItemListCallback(AssetTypeFilterPresenter.this, view), true);
                } else {
                    view.showItems(AssetTypeFilterPresenter.this.items);
                }

                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void loadSelectedTypes() {
        withView(new Function1() {
            @Override
            public Object invoke(Object target) {
                AssetTypeFilterView view = (AssetTypeFilterView) target;
                Intrinsics.checkParameterIsNotNull(view, "view");
                List selected = (List) AssetTypeFilterPresenter.this.selectedItems;
                boolean empty;
                if (selected != null && !selected.isEmpty()) {
                    empty = false;
                } else {
                    empty = true;
                }

                if (empty) {
                    ContextAmsResponse currentUser = MisaApplication.currentUser;
                    // The request here is getUserOrganization, and its result is cached in
                    // selectedItems.
                    SessionManager.INSTANCE.subscribeRequest(view, getDispatcher().getUserOrganization(currentUser != null ? currentUser.mISACodeID : null), new SelectedListCallback(AssetTypeFilterPresenter.this, view), true);
                } else {
                    view.showSelectedItems(AssetTypeFilterPresenter.this.selectedItems);
                }

                return Unit.INSTANCE;
            }
        });
    }
}
