/*
 * Kotlin one-argument click function that TitleInfoAdapter attaches on every bind. A tap passes
 * the captured TreeItem to the adapter's onShowMoreClick callback.
 */
package app.asset.maintain.item;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 点击时调用 TitleInfoAdapter 的回调
 */
public final class ShowMoreClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    public final TitleInfoAdapter adapter;
    public final TreeItem item;

    public ShowMoreClickListener(View view, TitleInfoAdapter titleInfoAdapter, TreeItem treeItem) {
        super(1);
        this.adapter = titleInfoAdapter;
        this.item = treeItem;
    }

    @Override
    public Unit invoke(View view) {
        // The item comes from construction, not from the clicked view. With a null callback the
        // tap does nothing.
        Function1<TreeItem, Unit> lVar = adapter.onShowMoreClick;
        if (lVar != null) {
            lVar.invoke(item);
        }
        return Unit.INSTANCE;
    }
}
