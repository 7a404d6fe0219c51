/*
 * Click callback for a quantity row: when invoked, it passes the bound QuantityItem itself to the
 * owning delegate's onItemClick.
 */
package app.asset.maintain.item;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuantityClickListener extends Lambda implements Function1 {
  public final QuantityDelegate owner;

  public final QuantityItem item;

  public QuantityClickListener(View view, QuantityDelegate owner, QuantityItem item) {
    super(1);
    this.owner = owner;
    this.item = item;
  }

  @Override
  public Object invoke(Object view) {
    Function1<QuantityItem, Unit> onItemClick = this.owner.onItemClick;
    // A null callback turns the click into a no-op.
    if (onItemClick != null)
      onItemClick.invoke(this.item);
    return Unit.INSTANCE;
  }
}
