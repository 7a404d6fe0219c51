/*
 * Restores a quantity field when it loses focus while empty, so an empty field displays the stored
 * quantity again.
 */
package audit.quantity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.click.FormatUtils;

public final class QuantityFocusListener implements View.OnFocusChangeListener
{
  @Override
  public final void onFocusChange (final View view, final boolean hasFocus)
  {
    // Gaining focus does nothing, and a field that is not empty keeps its text as typed.
    if (!hasFocus)
    {
      // a field left empty shows the stored quantity again
      final CharSequence text = quantityEdit.getText();
      final boolean isEmpty = text == null || text.length() == 0;
      if (isEmpty)
      {
        // This setText goes through the holder's text watcher, which parses the formatted value
        // back into the quantity and calls the listener.
        quantityEdit.setText(FormatUtils.formatNumber(
          viewHolder.item != null ? viewHolder.item.auditQuantity : null,
          null, 0, null, false, 15));
      }
    }
  }

  public QuantityFocusListener (final AppCompatEditText quantityEdit, final QuantityAdapter.QuantityViewHolder viewHolder)
  {
    this.quantityEdit = quantityEdit;
    this.viewHolder = viewHolder;
  }

  /**
   * This is the edit field of the holder below; the holder supplies the asset that is bound when
   * focus is lost.
   */
  public final AppCompatEditText quantityEdit;
  public final QuantityAdapter.QuantityViewHolder viewHolder;
};
