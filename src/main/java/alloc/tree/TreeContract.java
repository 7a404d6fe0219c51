/*
 * Presenter contract for a TreeView, offering two load requests: all assets and suggestions.
 */
package alloc.tree;

import app.api.callback.PresenterContract;

public interface TreeContract extends PresenterContract<TreeView> {
    void loadAllAssets();

    void loadSuggestions();
}
