/*
 * Shows the path of chosen locations as a row of crumbs. Position 0 shows only the root icon, and
 * every later position shows the location name with a navigation arrow before it. The last
 * position is marked as current: the root icon switches to its selected image when the root is the
 * only crumb, and otherwise the last crumb's underline is made visible. Tapping any crumb forwards
 * that crumb's item to the callback.
 */
package app.asset.location.choose;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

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
 * Adapter quản lý danh sách hiển thị thứ bậc các chi nhánh
 *
 */
public final class SelectedLocationAdapter extends BaseListAdapter {

    // Xử lý chọn chi nhánh
    public final Function1<LocationLevelResponse, Unit> onLocationSelected;

    public SelectedLocationAdapter(Context ctx, ArrayList<LocationLevelResponse> list,
        Function1<? super LocationLevelResponse, Unit> onLocationSelected) {
        super(ctx, list);
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        this.onLocationSelected = (Function1<LocationLevelResponse, Unit>) onLocationSelected;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_location_selected;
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
        AppCompatImageView appCompatImageView = (AppCompatImageView) itemView.findViewById(R.id.ivNav);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "ivNav");
        // Each branch sets the visibility of all four views (arrow, root icon, name, underline),
        // because rows are recycled and a row that held position 0 may later hold another
        // position. The values are View constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE.
        if (i == 0) {
            appCompatImageView.setVisibility(8);
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) itemView.findViewById(R.id.ivRoot);
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView2, "ivRoot");
            appCompatImageView2.setVisibility(0);
            AppCompatTextView appCompatTextView = (AppCompatTextView) itemView.findViewById(R.id.tvLocationName);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "tvLocationName");
            appCompatTextView.setVisibility(8);
            View vLine = itemView.findViewById(R.id.vLine);
            Intrinsics.checkExpressionValueIsNotNull(vLine, "vLine");
            vLine.setVisibility(8);
            // With a single crumb the root is also the last item and gets the selected image; with
            // three crumbs it gets the non-selected image and position 2 is marked instead.
            if (i == getItemCount() - 1)
                ((AppCompatImageView) itemView.findViewById(R.id.ivRoot)).setImageResource(R.drawable.ic_icon_root_location_selected);
            else
                ((AppCompatImageView) itemView.findViewById(R.id.ivRoot)).setImageResource(R.drawable.ic_icon_root_location_non_selected);
        } else {
            appCompatImageView.setVisibility(0);
            AppCompatImageView appCompatImageView3 = (AppCompatImageView) itemView.findViewById(R.id.ivRoot);
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView3, "ivRoot");
            appCompatImageView3.setVisibility(8);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) itemView.findViewById(R.id.tvLocationName);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "tvLocationName");
            appCompatTextView2.setVisibility(0);
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) itemView.findViewById(R.id.tvLocationName);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "tvLocationName");
            appCompatTextView3.setText(locationLevelResponse != null ? locationLevelResponse.locationName : null);
            // Example with three crumbs: position 2 shows its underline, while position 1 sets it
            // INVISIBLE so the line keeps its layout space without being drawn.
            if (i == getItemCount() - 1) {
                View vLine = itemView.findViewById(R.id.vLine);
                Intrinsics.checkExpressionValueIsNotNull(vLine, "vLine");
                vLine.setVisibility(0);
            } else {
                View vLine = itemView.findViewById(R.id.vLine);
                Intrinsics.checkExpressionValueIsNotNull(vLine, "vLine");
                vLine.setVisibility(4);
            }

        }

        // Bound on every row, including the root; a null callback makes the tap do nothing. The
        // captured item is the one from this bind, so recycled rows report their current crumb.
        ViewContract.ViewExtensionsKt.onClick(itemView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Intrinsics.checkParameterIsNotNull(view, "it");
                Function1<LocationLevelResponse, Unit> onLocationSelected = SelectedLocationAdapter.this.onLocationSelected;
                if (onLocationSelected != null) {
                    Unit result = onLocationSelected.invoke(locationLevelResponse);
                }
                return Unit.INSTANCE;
            }
        });
    }
}
