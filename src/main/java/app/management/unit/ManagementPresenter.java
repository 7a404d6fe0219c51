/*
 * Presenter for the management screen. Each request runs as an action through withView, so it runs
 * only with the attached view. LoadUnitListAction serves asset types from the units cache when
 * there are any and otherwise fetches them, with UnitListCallback filling the cache.
 * LoadItemsAction sends the asset update and reports it through ManagementCallbackAdapter.
 */
package app.management.unit;

import allocation.process.Asset;

import allocation.process.AssetTypeResponse;

import app.api.callback.BasePresenter;

import app.api.callback.SessionManager;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ManagementPresenter extends BasePresenter<ManagementView> implements ManagementPresenterInterface {
    /**
     * Cached asset types; UnitListCallback.onSuccess sets it. A null or empty value means the next
     * loadUnitList fetches again.
     */
    public ArrayList<AssetTypeResponse> units;

    public final class LoadUnitListAction extends Lambda implements Function1 {
        public LoadUnitListAction() {
            super(1);
        }

        /** The presenter that caches the loaded units. */
        public final ManagementPresenter presenter() {
            return ManagementPresenter.this;
        }

        @Override
        public Object invoke(Object view) {
            invoke((ManagementView) view);
            return Unit.INSTANCE;
        }

        public final void invoke(ManagementView managementView) {
            Intrinsics.checkParameterIsNotNull(managementView, "view");
            // An empty cache also triggers a fetch. If the server returns an empty list, every
            // later call fetches again.
            if (ManagementPresenter.this.units == null || ManagementPresenter.this.units.isEmpty()) {
                // The callback receives this action so it can write the result back into this
                // presenter's units field.
                SessionManager.INSTANCE.subscribeRequest(managementView, ManagementPresenter.this.getDispatcher().getAssetTypes(), new UnitListCallback(this, managementView), true);
            } else {
                managementView.showUnits(ManagementPresenter.this.units);
            }
        }
    }

    public final class LoadItemsAction extends Lambda implements Function1 {
        private final Asset asset;

        public LoadItemsAction(Asset asset) {
            super(1);
            this.asset = asset;
        }

        @Override
        public Object invoke(Object view) {
            invoke((ManagementView) view);
            return Unit.INSTANCE;
        }

        public final void invoke(ManagementView managementView) {
            Intrinsics.checkParameterIsNotNull(managementView, "view");
            // Sends the asset update; on success ManagementCallbackAdapter calls onDataChanged on
            // the view.
            SessionManager.INSTANCE.subscribeRequest(managementView, ManagementPresenter.this.getDispatcher().updateExternalAuditMobile(asset), new ManagementCallbackAdapter(managementView), true);
        }
    }

    @Override
    public void loadUnitList() {
        withView(new LoadUnitListAction());
    }

    @Override
    public void loadItems(Asset s) {
        final Asset localS = s;
        withView(new LoadItemsAction(localS));
    }
}
