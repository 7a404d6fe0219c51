/*
 * Edits a copy of one audit asset and picks one of two layouts in onViewCreated from
 * isQuantityManaged: count rows per condition, or the condition and user fields with pickers.
 * setAsset must run before the view is created, because onViewCreated, countOf and updateView all
 * read the copy. ObjectUsagePresenter reads the copy's condition to preselect it, and updateView
 * redraws the labels from the copy. The count fields are rewritten only when Yes triggers save.
 */
package audit.objects;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import allocation.process.Asset;
import app.api.callback.ViewContract;
import app.asset.enums.AssetCondition;
import app.asset.enums.OwnerType;
import app.base.BaseDialogFragment;
import app.ui.click.FormatUtils;

import audit.quantity.QuantityAdapter;

import com.google.gson.GsonBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.c.amisasset.R;

/**
 * Edits one counted asset of an audit: for a quantity-managed asset the counted quantity of each
 * condition (QuantityAdapter rows), otherwise its condition (ObjectUsagePresenter) and its user
 * (ObjectUsageLoader). The dialog works on a copy of the asset; Save writes the counts back into
 * the copy (NormalCount, NotUseCount, RepairCount, SoldCount and ActualQuantity, the keys the audit
 * service reads) and hands it to confirmCallback, Cancel drops it. dismissCallback runs on every
 * dismissal.
 */
public final class AllocationDialog extends BaseDialogFragment {
    public Asset asset;
    /**
     * Set by the pickers and the quantity rows once the user changed something.
     */
    public boolean changed;
    /**
     * Read only in onCreate, so it must be set before the dialog is created; changing it
     * afterwards does not reach the dialog.
     */
    public boolean cancelable;
    public Function1<? super Asset, Unit> confirmCallback;
    public Function0<Unit> dismissCallback;
    /**
     * Filled only for a quantity-managed asset; save uses an empty list to tell that the asset is
     * a single unit.
     */
    public final ArrayList<Asset> quantities = new ArrayList<>();

    /**
     * Keeps a copy, so the list's asset stays as it was until Save.
     */
    public final void setAsset(Asset asset) {
        // The JSON round trip builds a separate Asset instance, so edits never reach the caller's
        // object before confirmCallback. Lenient mode lets Gson accept input that strict parsing
        // would reject.
        GsonBuilder gson = new GsonBuilder();
        gson.setLenient();
        this.asset = asset != null ? gson.create().fromJson(FormatUtils.toJson(asset), Asset.class) : null;
    }

    @Override
    public int getStatusBarColor() {
        return R.layout.dialog_audit_asset;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With true, a back press or an outside tap dismisses without save or confirmCallback, but
        // onDismiss still runs dismissCallback.
        setCancelable(this.cancelable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A null asset, or a null isQuantityManaged, counts as not quantity-managed.
        boolean byQuantity = this.asset != null && Intrinsics.areEqual(this.asset.isQuantityManaged(), Boolean.TRUE);
        RecyclerView rvData = view.findViewById(R.id.rvData);
        if (byQuantity) {
            // One row per condition, holding that condition's counted quantity in auditQuantity.
            for (AssetCondition condition : AssetCondition.values()) {
                Asset row = new Asset();
                row.setCondition(condition);
                // countOf dereferences the asset; byQuantity already guarantees it is not null
                // here.
                row.auditQuantity = countOf(condition);
                this.quantities.add(row);
            }
            rvData.setAdapter(new QuantityAdapter(getActivityOrThrow(), this.quantities, row -> {
                this.changed = true;
                return Unit.INSTANCE;
            }));
            // The single condition line is hidden because the rows already cover every condition.
            view.findViewById(R.id.lnStatus).setVisibility(View.GONE);
        } else {
            rvData.setVisibility(View.GONE);
            ViewContract.ViewExtensionsKt.onClick(view.findViewById(R.id.tvStatus), new ObjectUsagePresenter(this));
            ViewContract.ViewExtensionsKt.onClick(view.findViewById(R.id.tvObjectUsage), new ObjectUsageLoader(this));
        }
        ViewContract.ViewExtensionsKt.onClick(view.findViewById(R.id.tvNo), it -> {
            dismiss();
            return Unit.INSTANCE;
        });
        ViewContract.ViewExtensionsKt.onClick(view.findViewById(R.id.tvYes), it -> {
            // save runs first, so the asset handed to confirmCallback already carries the new
            // counts and isChanged.
            save();
            dismiss();
            if (this.confirmCallback != null) {
                this.confirmCallback.invoke(this.asset);
            }
            return Unit.INSTANCE;
        });
        updateView();
    }

    /**
     * Every condition other than NORMAL, NOT_USE and REPAIR reads soldCount, the same fallback
     * that save uses when it writes.
     */
    private Integer countOf(AssetCondition condition) {
        switch (condition) {
            case NORMAL:
                return this.asset.normalCount;
            case NOT_USE:
                return this.asset.notUseCount;
            case REPAIR:
                return this.asset.repairCount;
            default:
                return this.asset.soldCount;
        }
    }

    /**
     * Writes the counts of the rows (quantity-managed) or of the chosen condition (one unit) into
     * the asset.
     */
    private void save() {
        // Nothing is written when setAsset was given null.
        if (this.asset == null) {
            return;
        }
        // Example: rows of 3, empty, 1 and empty give normalCount 3, notUseCount 0, repairCount 1,
        // soldCount 0 and actualQuantity 4, because an empty count counts as 0.
        if (!this.quantities.isEmpty()) {
            int total = 0;
            for (Asset row : this.quantities) {
                int count = row.auditQuantity != null ? row.auditQuantity : 0;
                total += count;
                AssetCondition condition = row.getCondition();
                if (condition == AssetCondition.NORMAL) {
                    this.asset.normalCount = count;
                } else if (condition == AssetCondition.NOT_USE) {
                    this.asset.notUseCount = count;
                } else if (condition == AssetCondition.REPAIR) {
                    this.asset.repairCount = count;
                } else {
                    this.asset.soldCount = count;
                }
            }
            this.asset.actualQuantity = total;
        } else {
            // Exactly one count becomes 1 for the chosen condition. With a null condition all four
            // stay 0, but actualQuantity is still 1.
            AssetCondition condition = this.asset.getCondition();
            this.asset.normalCount = condition == AssetCondition.NORMAL ? 1 : 0;
            this.asset.notUseCount = condition == AssetCondition.NOT_USE ? 1 : 0;
            this.asset.repairCount = condition == AssetCondition.REPAIR ? 1 : 0;
            this.asset.soldCount = condition == AssetCondition.SOLD ? 1 : 0;
            this.asset.actualQuantity = 1;
        }
        // isChanged records whether a picker or a row reported an edit, not whether any value
        // differs from before.
        this.asset.isChanged = this.changed;
    }

    /**
     * Shows code, name, condition and user of the asset.
     */
    public final void updateView() {
        View view = getView();
        // Called before the view exists or after it is gone, it does nothing.
        if (view == null) {
            return;
        }
        Asset asset = this.asset;
        ((AppCompatTextView) view.findViewById(R.id.tvAssetCode)).setText(asset != null ? asset.assetCode : null);
        ((AppCompatTextView) view.findViewById(R.id.tvAssetName)).setText(asset != null ? asset.assetName : null);
        AssetCondition condition = asset != null ? asset.getCondition() : null;
        ((AppCompatTextView) view.findViewById(R.id.tvStatus)).setText(condition != null ? getString(condition.labelRes) : null);
        OwnerType ownerType = asset != null ? asset.getOwnerType() : null;
        String user;
        // A non-null owner type implies a non-null asset, so these reads are safe. A null or any
        // other type shows the no-user text.
        if (ownerType == OwnerType.EMPLOYEE) {
            user = asset.employeeName;
        } else if (ownerType == OwnerType.DEPARTMENT) {
            user = asset.organizationUnitName;
        } else {
            user = getString(R.string.non_object_usage);
        }
        ((AppCompatTextView) view.findViewById(R.id.tvObjectUsage)).setText(user);
    }

    public final View findViewCached(int id) {
        View view = getView();
        // Returns null while the dialog has no view.
        return view != null ? view.findViewById(id) : null;
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether from Yes, No or a cancel, after the base handling.
        if (this.dismissCallback != null) {
            this.dismissCallback.invoke();
        }
    }
}
