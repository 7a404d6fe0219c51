/*
 * Runs when a usage condition is chosen from a form list and writes the chosen item's key onto the
 * owning fragment's asset as its AssetCondition.
 */
package audit.objects;

import app.asset.enums.AssetCondition;
import app.model.item.FormItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ObjectUsageSelectHandler extends Lambda implements Function1
{
  @Override
  public Object invoke (final Object p1)
  {
    final FormItem item = (FormItem) p1;
    // With no asset, nothing is stored, but the view is still refreshed and the form is still
    // marked as changed.
    if (owner.fragment.asset != null)
    {
      // A null item clears the condition by passing null.
      final Object conditionKey = item != null ? item.key : null;
      owner.fragment.asset.setCondition((AssetCondition) conditionKey);
    }
    owner.fragment.updateView();
    owner.fragment.changed = true;
    return Unit.INSTANCE;
  }

  public ObjectUsageSelectHandler (final ObjectUsagePresenter owner)
  {
    super(1);
    this.owner = owner;
  }

  public final ObjectUsagePresenter owner;
};
