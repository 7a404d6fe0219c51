/*
 * Binds the quantity header row in a multi-type RecyclerView list. onCreateViewHolder inflates its
 * layout. onBindViewHolder writes the formatted count, sets a fixed title, turns the arrow by the
 * item's expanded flag and installs a QuantityClickListener that passes the whole item to
 * onItemClick.
 */
package app.asset.maintain.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapters.BaseViewHolder;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.ui.click.FormatUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.com.cyretro.c.amisasset.R;
import com.drakeet.multitype.ItemViewBinder;

public final class QuantityDelegate extends ItemViewBinder {
  /**
   * When this is null, the row shows its data but reacts to no click.
   */
  public final Function1<QuantityItem, Unit> onItemClick;

  public QuantityDelegate(Function1<? super QuantityItem, Unit> onItemClick) {
    this.onItemClick = (Function1<QuantityItem, Unit>) onItemClick;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
    BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
    QuantityItem quantityItem = (QuantityItem) item;
    View view = baseViewHolder.itemView;
    TextView countView = (AppCompatTextView) view.findViewById(R.id.tvCount);
    // mask 15: every optional formatting argument takes its default
    countView.setText(FormatUtils.formatNumber(Integer.valueOf(quantityItem.count), null, 0, null, false, 15));
    TextView textView = (AppCompatTextView) view.findViewById(R.id.tvTitle);
    // The title comes from resources, not from the item, so every quantity row shows the same
    // label.
    textView.setText(view.getContext().getString(R.string.amount));
    AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.ivArrow);
    // The mapping runs opposite to the expand and title rows: expanded gives 180 degrees and
    // collapsed gives 0.
    ViewExtensionsKt.animateRotate(imageView, quantityItem.expanded ? 180.0F : 0.0F);
    // A new listener is made on each bind, so it refers to the item currently in this recycled
    // view.
    ViewExtensionsKt.onClick(view, new QuantityClickListener(view, this, quantityItem));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_title_quatity_asset, parent, false);
    return new BaseViewHolder(view);
  }
}
