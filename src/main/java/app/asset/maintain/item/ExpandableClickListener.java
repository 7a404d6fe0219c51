/*
 * Click handler, written as a Kotlin one-argument function, that forwards a tap to a
 * TitleDelegate's onItemClick callback together with the ExpandableItem captured when the handler
 * was created.
 */
package app.asset.maintain.item;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 点击时调用 TitleDelegate 的回调
 */
public final class ExpandableClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    public final TitleDelegate adapter;
    public final ExpandableItem item;

    public ExpandableClickListener(View view, TitleDelegate titleDelegate, ExpandableItem expandableItem) {
        // Arity 1 tells the Kotlin Lambda base that this is a one-argument function.
        super(1);
        this.adapter = titleDelegate;
        this.item = expandableItem;
    }

    /**
     * The callback is read at click time, not at construction. When it is null the tap is ignored,
     * and Unit.INSTANCE is returned either way.
     */
    @Override
    public Unit invoke(View it) {
        Function1<ExpandableItem, Unit> lVar = adapter.onItemClick;
        if (lVar != null) {
            lVar.invoke(item);
        }
        return Unit.INSTANCE;
    }
}
