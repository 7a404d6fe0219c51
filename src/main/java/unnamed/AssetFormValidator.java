package unnamed;

import android.view.View;
import android.widget.EditText;

import app.base.host.BaseActivity;
import app.api.callback.ViewExtensionsKt;
import app.asset.enums.AssetCondition;
import allocation.process.Asset;
import allocation.process.AuditDTOResponse;
import app.management.unit.AllocationLimitScreen;
import app.management.unit.ManagementPresenterInterface;
import app.ui.focus.KeyboardRequester;
import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.texts.EditTextWithTitle;
import vn.com.cyretro.c.amisasset.screen.AuditActivity;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;
import w0.p.c.i;
import w0.u.f_2;

/**
 * Save handler for the asset form; owner must be an AllocationLimitScreen. Kind 0 validates and
 * saves, and kind 1 goes back.
 */
public final class AssetFormValidator extends i implements l {
    public final int kind;
    public final Object owner;
    public AssetFormValidator(int this_kind, Object this_owner) {
        super(1);
        kind = this_kind;
        owner = this_owner;
    }
    @Override public final Object d(Object p1) {
        if (kind != 0) {
            if (kind != 1) throw null;
            h.f((View) p1, "it");
            ((AllocationLimitScreen)owner).getHostActivity().onBackPressed();
            return k.a;
        }
        // Fields are checked in the order type, code, name, quantity, usage. The first failure
        // shows a message and returns, so later fields are not checked and nothing is saved.
        h.f((View) p1, "it");
        int requestCode = AllocationLimitScreen.requestCode;
        // When the type is empty, the unit list is reloaded instead of a field being focused.
        if ((((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtType)).getText().length() == 0)) {
            String string = ((AllocationLimitScreen)owner).getString(R.string.error_enter_asset_type);
            h.b(string, "getString(R.string.error_enter_asset_type)");
            ViewExtensionsKt.showTextInfo((AllocationLimitScreen)owner, string, 0, 2, null);
            ((ManagementPresenterInterface)((AllocationLimitScreen)owner).getPresenter()).loadUnitList();
            return k.a;
        }
        if ((((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtCode)).getText().length() == 0)) {
            String string = ((AllocationLimitScreen)owner).getString(R.string.error_enter_asset_code);
            h.b(string, "getString(R.string.error_enter_asset_code)");
            ViewExtensionsKt.showTextInfo((AllocationLimitScreen)owner, string, 0, 2, null);
            BaseActivity context = ((AllocationLimitScreen)owner).getHostActivity();
            EditText textView = ((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtCode)).getEditText();
            h.b(textView, "edtCode.getEditText()");
            h.f(context, "context");
            h.f(textView, "textView");
            // The keyboard request is posted to the view's queue, so it runs after the current UI
            // work finishes.
            textView.post(new KeyboardRequester(textView, context));
            return k.a;
        }
        if ((((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtName)).getText().length() == 0)) {
            String string = ((AllocationLimitScreen)owner).getString(R.string.error_enter_asset_name);
            h.b(string, "getString(R.string.error_enter_asset_name)");
            ViewExtensionsKt.showTextInfo((AllocationLimitScreen)owner, string, 0, 2, null);
            BaseActivity context = ((AllocationLimitScreen)owner).getHostActivity();
            EditText textView = ((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtName)).getEditText();
            h.b(textView, "edtName.getEditText()");
            h.f(context, "context");
            h.f(textView, "textView");
            textView.post(new KeyboardRequester(textView, context));
            return k.a;
        }
        // When f_2.C yields null, the quantity is taken as 0 and rejected just like an explicit 0.
        if (((f_2.C(((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtQuantity)).getText()) != null ? f_2.C(((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtQuantity)).getText()) : 0) == 0)) {
            String string = ((AllocationLimitScreen)owner).getString(R.string.error_enter_quantity);
            h.b(string, "getString(R.string.error_enter_quantity)");
            ViewExtensionsKt.showTextInfo((AllocationLimitScreen)owner, string, 0, 2, null);
            return k.a;
        }
        // Usage is required only when an asset exists and its condition is NORMAL. With no asset,
        // this check is skipped.
        if ((((AllocationLimitScreen)owner).asset != null ? ((AllocationLimitScreen)owner).asset.getCondition() : null) == AssetCondition.NORMAL && (((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtObjectUsage)).getText().length() == 0)) {
            String string = ((AllocationLimitScreen)owner).getString(R.string.error_enter_asset_useage);
            h.b(string, "getString(R.string.error_enter_asset_useage)");
            ViewExtensionsKt.showTextInfo((AllocationLimitScreen)owner, string, 0, 2, null);
            ((AllocationLimitScreen)owner).focusUsage();
            return k.a;
        }
        // With no asset, no fields are copied and loadItems receives null.
        if (((AllocationLimitScreen)owner).asset != null) {
            Asset asset = ((AllocationLimitScreen)owner).asset;
            AuditDTOResponse auditIdentity = AuditActivity.auditIdentity;
            // Identity and location come from AuditActivity statics; when either static is null,
            // the matching asset fields become null.
            asset.identityId = auditIdentity != null ? auditIdentity.id : null;
            asset.code = ((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtCode)).getText();
            asset.name = ((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtName)).getText();
            asset.quantity = f_2.C(((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtQuantity)).getText());
            AuditDTOResponse locationData = AuditActivity.locationData;
            asset.locationId = locationData != null ? locationData.locationId : null;
            asset.locationName = locationData != null ? locationData.locationName : null;
            asset.specification = ((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtSpecification)).getText();
            asset.note = ((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtNote)).getText();
            if (!h.a(asset.isChanged(), Boolean.TRUE)) {
                // Clear all condition flags, then set the one matching the current condition
                asset.damagedFlag = 0;
                asset.normalFlag = 0;
                asset.lostFlag = 0;
                asset.liquidatedFlag = 0;
                AssetCondition condition = asset.getCondition();
                if (condition != null) {
                    // Ordinal 0 sets normalFlag, 1 damagedFlag, 2 lostFlag and 3 liquidatedFlag,
                    // so AssetCondition's declaration order must match. A null condition or an
                    // ordinal above 3 leaves all four flags at 0.
                    int ordinal = condition.ordinal();
                    if (ordinal == 0) {
                        asset.normalFlag = 1;
                    } else if (ordinal == 1) {
                        asset.damagedFlag = 1;
                    } else if (ordinal == 2) {
                        asset.lostFlag = 1;
                    } else if (ordinal == 3) {
                        asset.liquidatedFlag = 1;
                    }
                }
            }
        }
        ((ManagementPresenterInterface)((AllocationLimitScreen)owner).getPresenter()).loadItems(((AllocationLimitScreen)owner).asset);
        return k.a;
    }
}
