/*
 * Shows the summary screen after an audit finishes: the audit's description, the location name,
 * the counted quantity against the recorded quantity, and today's date. The activity's static
 * audit and location data supply these values and are read once, when the view is created. Two
 * buttons are each wired to a DoneClickListener with a different index, and that listener closes
 * the host activity. Views are found through a lazily built id-to-view map that is emptied when
 * the view hierarchy is destroyed.
 */
package audit.done;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.api.callback.PresenterContract;
import app.api.callback.ViewContract;
import app.base.BaseMvpFragment;
import app.ui.click.FormatUtils;

import java.util.Calendar;
import java.util.HashMap;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.AuditActivity;

public final class AuditDoneFragment extends BaseMvpFragment implements ViewContract
{
  /**
   * Maps view ids to views already looked up; it is null until the first lookup and is emptied in
   * onDestroyView.
   */
  public HashMap viewCache;

  @Override
  public PresenterContract createPresenter ()
  {
    return new AuditDonePresenter();
  }

  /**
   * Returns the fragment's layout resource rather than a color value.
   */
  @Override
  public int getStatusBarColor ()
  {
    return R.layout.fragment_audit_done;
  }

  @Override
  public int getTitleRes ()
  {
    return R.string.title_audit_done;
  }

  @Override
  public boolean showsHeader ()
  {
    return true;
  }

  // =================================================================================

  @Override
  public void onViewCreated (final View view, final Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    final TextView tvAuditName = (AppCompatTextView) findViewCached(R.id.tvAuditName);
    // When no audit data is loaded, the text is set to null and the field shows empty.
    tvAuditName.setText(AuditActivity.auditData != null ? AuditActivity.auditData.description : null);
    final TextView tvLocation = (AppCompatTextView) findViewCached(R.id.tvLocation);
    tvLocation.setText(AuditActivity.locationData != null ? AuditActivity.locationData.locationName : null);
    final TextView tvQuantity = (AppCompatTextView) findViewCached(R.id.tvQuantity);
    // The counted quantity fills the first slot of the template and the recorded quantity fills
    // the second; either one may be null when no audit data is loaded.
    final Integer quantity = AuditActivity.auditData != null ? AuditActivity.auditData.quantityReal : null;
    final CharSequence qStr = FormatUtils.formatNumber(quantity, null, 0, null, false, 15);
    final Integer possess = AuditActivity.auditData != null ? AuditActivity.auditData.quantity : null;
    final CharSequence pStr = FormatUtils.formatNumber(possess, null, 0, null, false, 15);
    tvQuantity.setText(getString(R.string.template_audit_info_complete, qStr, pStr));
    final TextView tvDate = (AppCompatTextView) findViewCached(R.id.tvDate);
    // The date is the device's current date when the view is built, written as day/month/year, for
    // example 05/03/2024.
    tvDate.setText(FormatUtils.formatDate(Calendar.getInstance(), "dd/MM/yyyy"));

    final AppCompatTextView tvNext = (AppCompatTextView) findViewCached(R.id.tvNext);
    // Index 0 only finishes the host activity.
    ViewContract.ViewExtensionsKt.onClick(tvNext, new DoneClickListener(0, this));
    final AppCompatTextView tvClose = (AppCompatTextView) findViewCached(R.id.tvClose);
    // Index 1 posts a ChartLegend event on the default EventBus before finishing the activity.
    ViewContract.ViewExtensionsKt.onClick(tvClose, new DoneClickListener(1, this));
  }

  @Override
  public void clearViewCache ()
  {
    final HashMap viewCache = this.viewCache;
    if (viewCache != null)
    {
      viewCache.clear();
    }
  }

  @Override
  public View findViewCached (final int id)
  {
    // The map is created on the first lookup, so clearViewCache may find it null.
    if (viewCache == null)
    {
      viewCache = new HashMap<>();
    }
    View view = (View) viewCache.get(id);
    if (view == null)
    {
      final View root = getView();
      // Before the view exists, null is returned and nothing is cached, so a later call can still
      // find the view.
      if (root == null)
      {
        return null;
      }
      view = root.findViewById(id);
      // A null result from findViewById is cached too, but get returns null for it, so the next
      // call searches again.
      viewCache.put(id, view);
    }
    return view;
  }

  @Override
  public void onDestroyView ()
  {
    super.onDestroyView();
    // Clearing after the hierarchy is torn down prevents a recreated view from receiving stale
    // views from the old layout.
    clearViewCache();
  }
};
