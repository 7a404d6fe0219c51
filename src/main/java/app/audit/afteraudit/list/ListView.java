/*
 * View that shows a loaded page of assets through showItems.
 */
package app.audit.afteraudit.list;

import allocation.process.Asset;
import app.api.callback.ViewContract;

import java.util.ArrayList;

public interface ListView extends ViewContract {

    void showItems(ArrayList<Asset> list);
}
