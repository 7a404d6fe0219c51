/*
 * Binds one level of the location tree to list rows: each row shows "code - name", is tinted with
 * the primary color when the item is selected and with the theme's black text color otherwise, and
 * shows a navigation arrow only for items that have children. Tapping a row forwards its item to
 * the callback given at construction.
 */
package app.asset.location.choose;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import allocation.process.LocationLevelResponse;

import app.api.callback.ViewContract;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;

import java.util.ArrayList;

import vn.com.cyretro.c.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter quản lý danh sách các chi nhánh trong một thứ bậc của cây chi nhánh
 *
 */
public final class ChooseLocationAdapter extends BaseListAdapter {

    // Xử lý chọn chi nhánh
    public final Function1<LocationLevelResponse, Unit> onLocationSelected;

    /**
     * The callback may be null; taps then do nothing.
     */
    public ChooseLocationAdapter(Context ctx, ArrayList<LocationLevelResponse> list,
        Function1<? super LocationLevelResponse, Unit> onLocationSelected) {
        super(ctx, list);
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        this.onLocationSelected = (Function1<LocationLevelResponse, Unit>) onLocationSelected;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_choose_asset_location;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int i) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new BaseViewHolder(view);
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, BaseItem model, int i) {
        LocationLevelResponse locationLevelResponse = (LocationLevelResponse) model;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        View itemView = baseViewHolder.itemView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) itemView.findViewById(R.id.tvLocationName);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "tvLocationName");
        StringBuilder sb = new StringBuilder();
        sb.append(locationLevelResponse != null ? locationLevelResponse.locationCode : null);
        sb.append(" - ");
        sb.append(locationLevelResponse != null ? locationLevelResponse.locationName : null);
        appCompatTextView.setText(sb.toString());
        // Both branches set a color, so a recycled row never keeps the highlight of the item it
        // showed before.
        if (locationLevelResponse == null || !locationLevelResponse.selected) {
            ((AppCompatTextView) itemView.findViewById(R.id.tvLocationName)).setTextColor(
                ViewContract.ViewExtensionsKt.colorAtAttr(itemView.getContext(), R.attr.theme_textBlack, null, false, 6));
        } else {
            ((AppCompatTextView) itemView.findViewById(R.id.tvLocationName)).setTextColor(
                ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary));
        }
        // The listener is replaced on every bind and captures the item of this bind, so a recycled
        // row reports its current item, not the one it held earlier.
        ViewContract.ViewExtensionsKt.onClick(itemView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Intrinsics.checkParameterIsNotNull(view, "it");
                Function1<LocationLevelResponse, Unit> onLocationSelected = ChooseLocationAdapter.this.onLocationSelected;
                if (onLocationSelected != null) {
                    Unit result = onLocationSelected.invoke(locationLevelResponse);
                }
                return Unit.INSTANCE;
            }
        });
        // Only an isParent value of exactly TRUE shows the arrow (VISIBLE, 0); null or false hides
        // it as INVISIBLE (4), which keeps its layout space.
        boolean isParent = Intrinsics.areEqual(locationLevelResponse != null ? locationLevelResponse.isParent : null, Boolean.TRUE);
        AppCompatImageView appCompatImageView = (AppCompatImageView) itemView.findViewById(R.id.ivNav);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "ivNav");
        appCompatImageView.setVisibility(isParent ? 0 : 4);

    }
}
