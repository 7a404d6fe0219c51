/*
 * Binds title rows for ExpandableItem entries in a multi-type RecyclerView list.
 * onCreateViewHolder inflates the status title layout. onBindViewHolder hides the count, shows the
 * item's title, turns the arrow by its expanded flag and attaches an ExpandableClickListener built
 * from the view, this delegate and the item.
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
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.com.cyretro.c.amisasset.R;
import com.drakeet.multitype.ItemViewBinder;

public final class TitleDelegate extends ItemViewBinder {
  /**
   * Stored for the listener built in onBindViewHolder, which receives this delegate.
   */
  public final Function1<ExpandableItem, Unit> onItemClick;

  public TitleDelegate(Function1<? super ExpandableItem, Unit> onItemClick) {
    this.onItemClick = (Function1<ExpandableItem, Unit>) onItemClick;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
    BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
    ExpandableItem expandableItem = (ExpandableItem) item;
    View view = baseViewHolder.itemView;

    AppCompatTextView countView = (AppCompatTextView) view.findViewById(R.id.tvCount);
    // INVISIBLE, unlike GONE, keeps the count's space in the layout, and it is set again on every
    // bind.
    countView.setVisibility(View.INVISIBLE);
    TextView textView = (AppCompatTextView) view.findViewById(R.id.tvTitle);
    textView.setText(expandableItem.title);
    AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.ivArrow);
    // Expanded gives 0 degrees and collapsed gives 180, the same as in the expand row.
    ViewExtensionsKt.animateRotate(imageView, expandableItem.expanded ? 0.0F : 180.0F);
    ViewExtensionsKt.onClick(view, new ExpandableClickListener(view, this, expandableItem));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_title_status_asset, parent, false);
    return new BaseViewHolder(view);
  }
}
