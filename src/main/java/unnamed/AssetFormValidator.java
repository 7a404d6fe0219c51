/*
 * Handles two buttons of an AllocationLimitScreen, chosen by kind. Kind 1 goes back through the
 * host activity's onBackPressed. Kind 0 checks the form in a fixed order: type, code, name,
 * quantity, and then usage when the asset's condition is NORMAL. The first failed check shows a
 * message and returns without saving. When every check passes, the screen's asset, if present, is
 * filled from the fields and from AuditActivity's static audit and location data, and then the
 * presenter's loadItems receives it. Any other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import app.base.host.BaseActivity;
import app.api.callback.ViewContract;
import app.asset.enums.AssetCondition;
import allocation.process.Asset;
import allocation.process.AuditDTOResponse;
import app.management.unit.AllocationLimitScreen;
import app.management.unit.ManagementPresenterInterface;
import app.ui.focus.KeyboardRequester;
import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.texts.EditTextWithTitle;
import vn.com.cyretro.c.amisasset.screen.AuditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class AssetFormValidator extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;
    public AssetFormValidator(int this_kind, Object this_owner) {
        super(1);
        kind = this_kind;
        owner = this_owner;
    }
    @Override public final Object invoke(Object p1) {
        if (kind != 0) {
            if (kind != 1) throw null;
            Intrinsics.checkParameterIsNotNull((View) p1, "it");
            ((AllocationLimitScreen)owner).getHostActivity().onBackPressed();
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull((View) p1, "it");
        int requestCode = AllocationLimitScreen.requestCode;
        // An empty type shows its error and then asks the presenter for loadUnitList. The code and
        // name checks instead post a KeyboardRequester on their field's EditText.
        if ((((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtType)).getText().length() == 0)) {
            String string = ((AllocationLimitScreen)owner).getString(R.string.error_enter_asset_type);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.error_enter_asset_type)");
            ViewContract.ViewExtensionsKt.showTextInfo((AllocationLimitScreen)owner, string, 0, 2, null);
            ((ManagementPresenterInterface)((AllocationLimitScreen)owner).getPresenter()).loadUnitList();
            return Unit.INSTANCE;
        }
        if ((((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtCode)).getText().length() == 0)) {
            String string = ((AllocationLimitScreen)owner).getString(R.string.error_enter_asset_code);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.error_enter_asset_code)");
            ViewContract.ViewExtensionsKt.showTextInfo((AllocationLimitScreen)owner, string, 0, 2, null);
            BaseActivity context = ((AllocationLimitScreen)owner).getHostActivity();
            EditText textView = ((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtCode)).getEditText();
            Intrinsics.checkExpressionValueIsNotNull(textView, "edtCode.getEditText()");
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(textView, "textView");
            // View.post queues the KeyboardRequester on the view's message queue, so it runs after
            // this click handler has returned.
            textView.post(new KeyboardRequester(textView, context));
            return Unit.INSTANCE;
        }
        if ((((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtName)).getText().length() == 0)) {
            String string = ((AllocationLimitScreen)owner).getString(R.string.error_enter_asset_name);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.error_enter_asset_name)");
            ViewContract.ViewExtensionsKt.showTextInfo((AllocationLimitScreen)owner, string, 0, 2, null);
            BaseActivity context = ((AllocationLimitScreen)owner).getHostActivity();
            EditText textView = ((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtName)).getEditText();
            Intrinsics.checkExpressionValueIsNotNull(textView, "edtName.getEditText()");
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(textView, "textView");
            textView.post(new KeyboardRequester(textView, context));
            return Unit.INSTANCE;
        }
        // When toIntOrNull yields null, the quantity is taken as 0 and rejected just like an explicit 0.
        if (((StringsKt.toIntOrNull(((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtQuantity)).getText()) != null ? StringsKt.toIntOrNull(((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtQuantity)).getText()) : 0) == 0)) {
            String string = ((AllocationLimitScreen)owner).getString(R.string.error_enter_quantity);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.error_enter_quantity)");
            ViewContract.ViewExtensionsKt.showTextInfo((AllocationLimitScreen)owner, string, 0, 2, null);
            return Unit.INSTANCE;
        }
        // Usage is required only when the condition is NORMAL. A null asset or a null condition
        // skips this check, so any other condition may leave usage blank. On failure focusUsage is
        // called instead of posting a KeyboardRequester.
        if ((((AllocationLimitScreen)owner).asset != null ? ((AllocationLimitScreen)owner).asset.getCondition() : null) == AssetCondition.NORMAL && (((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtObjectUsage)).getText().length() == 0)) {
            String string = ((AllocationLimitScreen)owner).getString(R.string.error_enter_asset_useage);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.error_enter_asset_useage)");
            ViewContract.ViewExtensionsKt.showTextInfo((AllocationLimitScreen)owner, string, 0, 2, null);
            ((AllocationLimitScreen)owner).focusUsage();
            return Unit.INSTANCE;
        }
        // With a null asset none of the fields are copied, yet loadItems below still runs and
        // receives null.
        if (((AllocationLimitScreen)owner).asset != null) {
            Asset asset = ((AllocationLimitScreen)owner).asset;
            AuditDTOResponse auditIdentity = AuditActivity.auditData;
            // When AuditActivity.auditData is null, identityId becomes null instead of keeping an
            // earlier value. The location fields below follow the same rule with locationData.
            asset.identityId = auditIdentity != null ? auditIdentity.auditId : null;
            asset.code = ((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtCode)).getText();
            asset.name = ((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtName)).getText();
            // The quantity text is parsed again here. The check above has already rejected
            // unparsable text and zero, so for example "3" stores 3.
            asset.quantity = StringsKt.toIntOrNull(((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtQuantity)).getText());
            AuditDTOResponse locationData = AuditActivity.locationData;
            asset.locationId = locationData != null ? locationData.locationId : null;
            asset.locationName = locationData != null ? locationData.locationName : null;
            asset.specification = ((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtSpecification)).getText();
            asset.note = ((EditTextWithTitle)((AllocationLimitScreen)owner).findViewCached(R.id.edtNote)).getText();
            // Flags are rebuilt only when isChanged is not TRUE, and a null isChanged counts as
            // not TRUE. When it is TRUE the existing four flags are kept as they are.
            if (!Intrinsics.areEqual(asset.isChanged(), Boolean.TRUE)) {
                // Clear all condition flags, then set the one matching the current condition
                asset.damagedFlag = 0;
                asset.normalFlag = 0;
                asset.lostFlag = 0;
                asset.liquidatedFlag = 0;
                // For example, REPAIR ends with damagedFlag 1 and the other three flags at 0,
                // because all four were cleared first.
                AssetCondition condition = asset.getCondition();
                if (condition != null) {
                    // NORMAL sets normalFlag, REPAIR damagedFlag, NOT_USE lostFlag and SOLD
                    // liquidatedFlag. A null condition leaves all four flags at 0.
                    if (condition == AssetCondition.NORMAL) {
                        asset.normalFlag = 1;
                    } else if (condition == AssetCondition.REPAIR) {
                        asset.damagedFlag = 1;
                    } else if (condition == AssetCondition.NOT_USE) {
                        asset.lostFlag = 1;
                    } else if (condition == AssetCondition.SOLD) {
                        asset.liquidatedFlag = 1;
                    }
                }
            }
        }
        ((ManagementPresenterInterface)((AllocationLimitScreen)owner).getPresenter()).loadItems(((AllocationLimitScreen)owner).asset);
        return Unit.INSTANCE;
    }
}
