/*
 * View side of the asset type picker; showItems receives the loaded list, which may be null.
 */
package app.ui.picker;

import androidx.annotation.Nullable;

import app.api.callback.ViewContract;
import allocation.process.AssetTypeResponse;

import java.util.ArrayList;

public interface ItemPickerView extends ViewContract {
    void showItems( @Nullable ArrayList<AssetTypeResponse> items);
}
