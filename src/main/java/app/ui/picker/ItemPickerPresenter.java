/*
 * Presenter contract for the item picker, adding one call to load its items.
 */
package app.ui.picker;

import app.api.callback.PresenterContract;

public interface ItemPickerPresenter extends PresenterContract<ItemPickerView> {

    void loadItems();
}
