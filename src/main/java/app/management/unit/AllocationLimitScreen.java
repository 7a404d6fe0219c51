package app.management.unit;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import allocation.process.Asset;
import allocation.process.AssetTypeResponse;
import allocation.process.EmployeeResponse;
import allocation.process.OrganizationUnitResponse;
import app.allocation.choose.ObjectUsageFragment;
import app.api.callback.ViewContract;
import app.base.BaseMvpFragment;
import app.model.item.FormItem;
import app.ui.picker.SingleSelectDialog;

import com.google.gson.GsonBuilder;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ActionRunnable;
import unnamed.AssetFormValidator;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.texts.EditTextWithTitle;

/**
 * Form for an asset found during an audit that matches no booked asset: type, code, name, quantity,
 * condition, user, specification, note and managing unit. Save (AssetFormValidator kind 0) checks
 * the fields and sends the asset, with the audit and location of AuditActivity, through
 * ManagementPresenter.loadItems; the four choice fields open their pickers (ActionRunnable 0 the
 * asset types, ItemTypePickerOpener the conditions, ActionRunnable 1 the users, UnitListLoader the
 * managing units).
 */
public final class AllocationLimitScreen extends BaseMvpFragment<ManagementView, ManagementPresenter> implements ManagementView {
    /**
     * Read by the save handler and never used for a result; the form answers through onDataChanged.
     */
    public static final int requestCode = 0;
    public static final int DEFAULT_FLAG = 0;

    /**
     * The asset the form fills; the pickers write into it at once and save copies the typed fields.
     */
    public Asset asset = new Asset();

    @Override
    public ManagementPresenter createPresenter() {
        return new ManagementPresenter();
    }

    @Override
    public int getStatusBarColor() {
        return R.layout.fragment_external_asset;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_external_asset;
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.ic_nav_back;
    }

    @Override
    public void onBackClicked() {
        getHostActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((EditTextWithTitle) findViewCached(R.id.edtType)).setSelectorClickListener(new ActionRunnable(0, this));
        ((EditTextWithTitle) findViewCached(R.id.edtStatus)).setSelectorClickListener(new ItemTypePickerOpener(this));
        ((EditTextWithTitle) findViewCached(R.id.edtObjectUsage)).setSelectorClickListener(new ActionRunnable(1, this));
        ((EditTextWithTitle) findViewCached(R.id.edtManagement)).setSelectorClickListener(new UnitListLoader(this));
        ViewContract.ViewExtensionsKt.onClick(findViewCached(R.id.tvDone), new AssetFormValidator(0, this));
        ViewContract.ViewExtensionsKt.onClick(findViewCached(R.id.tvCancel), new AssetFormValidator(1, this));
        refreshScreen();
    }

    /**
     * Shows the asset's condition in its field (empty while none is chosen).
     */
    public final void refreshScreen() {
        ((EditTextWithTitle) findViewCached(R.id.edtStatus)).setText2(asset != null && asset.getCondition() != null
                ? getString(asset.getCondition().labelRes) : null);
    }

    /**
     * Opens the user picker (employees and units); the chosen one becomes the asset's user.
     */
    public final void saveLimit() {
        ObjectUsageFragment sheet = new ObjectUsageFragment();
        sheet.onResult = (json, employee) -> {
            String name = null;
            GsonBuilder gson = new GsonBuilder();
            gson.setLenient();
            if (Boolean.TRUE.equals(employee)) {
                EmployeeResponse chosen = json == null || json.length() == 0 ? null : gson.create().fromJson(json, EmployeeResponse.class);
                if (chosen != null) {
                    asset.organizationUnitProperty.setValue(Asset.propertyRefs[10], null);
                    asset.setEmployee(chosen);
                    name = chosen.fullName;
                }
            } else {
                OrganizationUnitResponse chosen = json == null || json.length() == 0 ? null : gson.create().fromJson(json, OrganizationUnitResponse.class);
                if (chosen != null) {
                    asset.setEmployee(null);
                    asset.organizationUnitProperty.setValue(Asset.propertyRefs[10], chosen);
                    name = chosen.organizationUnitName;
                }
            }
            ((EditTextWithTitle) findViewCached(R.id.edtObjectUsage)).setText2(name);
            return Unit.INSTANCE;
        };
        sheet.showIn(getChildFragmentManager());
    }

    /**
     * The user field cannot be typed in, so asking for it opens its picker.
     */
    public final void focusUsage() {
        saveLimit();
    }

    /**
     * The asset was stored: the form closes.
     */
    @Override
    public void onDataChanged() {
        getHostActivity().onBackPressed();
    }

    /**
     * Asset types to choose from; the chosen type's id goes into the asset and its name into the
     * field.
     */
    @Override
    public void showUnits(ArrayList<AssetTypeResponse> list) {
        ArrayList<FormItem<?, String>> items = new ArrayList<>();
        if (list != null) {
            for (AssetTypeResponse type : list) {
                if (type != null) {
                    items.add(new FormItem<>(type.assetTypeId, type.assetTypeName, false, null, null, null, 60));
                }
            }
        }
        SingleSelectDialog dialog = new SingleSelectDialog();
        dialog.setItems(items);
        dialog.setShowSearch(true);
        dialog.setHint(getString(R.string.hint_search_asset_type));
        dialog.setSelectedItem(new FormItem<>(asset != null && asset.assetType != null ? Integer.valueOf(asset.assetType) : null, null, false, null, null, null, 62));
        dialog.setOnItemSelected(item -> {
            if (asset != null) {
                asset.assetType = item.key != null ? String.valueOf(item.key) : null;
            }
            ((EditTextWithTitle) findViewCached(R.id.edtType)).setText2(item.value);
            return Unit.INSTANCE;
        });
        FragmentManager childFragmentManager = getChildFragmentManager();
        dialog.showIn(childFragmentManager);
    }
}
