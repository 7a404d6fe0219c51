/*
 * Click handler for the audit-completion buttons; the index given at construction selects its
 * action and the owner must be an AuditDoneFragment.
 */
package audit.done;

import app.allocation.event.ChartLegend;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class DoneClickListener extends Lambda implements Function1
{
  @Override
  public final Object invoke (final Object e)
  {
    final int index = this.index;
    final Object owner = this.owner;
    // Index 0 finishes the fragment's host activity; index 1 first posts a ChartLegend event and
    // then finishes it.
    switch (index)
    {
      case 0:
        ((AuditDoneFragment) owner).getHostActivity().finish();
        return Unit.INSTANCE;
      case 1:
        EventBus.getDefault().post(new ChartLegend());
        ((AuditDoneFragment) owner).getHostActivity().finish();
        return Unit.INSTANCE;
      default:
        // Any index other than 0 or 1 throws a NullPointerException.
        throw null;
    }
  }

  public DoneClickListener (final int index, final Object owner)
  {
    super(1);
    this.index = index;
    this.owner = owner;
  }

  public final int index;
  public final Object owner;
};
