/*
 * Loads asset types for the picker view and keeps the last list in memory. A non-empty cached list
 * is shown at once. A null or empty list starts a request whose LoadCallback stores the result
 * here and shows it, so an empty response is requested again on the next call.
 */
package app.ui.picker;

import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;
import allocation.process.AssetTypeResponse;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemPickerPresenterImpl extends BasePresenter<ItemPickerView> implements ItemPickerPresenter {
    public ArrayList<AssetTypeResponse> items;

    @Override
    public void loadItems() {

        final class ShowItemsLambda extends Lambda implements Function1 {


            @Override
            public Object invoke(Object replace) {
                ItemPickerView view = (ItemPickerView) replace;

                boolean showItem = ItemPickerPresenterImpl.this.items == null || ItemPickerPresenterImpl.this.items.isEmpty();
                if (!showItem) {
                    view.showItems(items);
                } else {
                    SessionManager.INSTANCE.subscribeRequest(view, getDispatcher().getAssetTypes(), new LoadCallback(ItemPickerPresenterImpl.this, view), true);
                }
                return Unit.INSTANCE;
            }

            public ShowItemsLambda() {
                super(1);

            }


        }
        withView(new ShowItemsLambda());
    }
}
