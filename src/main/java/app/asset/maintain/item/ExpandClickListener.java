/*
 * Click callback for an expand row: when invoked, it hands the row's SectionTitleItem, not the
 * ExpandItem wrapper, to the owning delegate's onItemClick.
 */
package app.asset.maintain.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExpandClickListener extends Lambda implements Function1 {
  public final ExpandDelegate owner;

  public final ExpandItem item;

  public ExpandClickListener(ExpandDelegate owner, ExpandItem item) {
    super(1);
    this.owner = owner;
    this.item = item;
  }

  @Override
  public Object invoke(Object view) {
    Function1<SectionTitleItem, Unit> onItemClick = this.owner.onItemClick;
    // With no callback set, the click does nothing.
    if (onItemClick != null)
      onItemClick.invoke(this.item.maintainTitle);
    return Unit.INSTANCE;
  }
}
