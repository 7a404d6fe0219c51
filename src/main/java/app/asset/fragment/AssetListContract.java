/*
 * Presenter contract for paged asset loading by page, sort order and keyword.
 */
package app.asset.fragment;

import app.api.callback.PresenterContract;
import app.asset.enums.SortOrder;

public interface AssetListContract extends PresenterContract<AssetListView> {
    void loadAssets(int pageIndex, SortOrder currentSort, String keyword);
}
