/*
 * Binds expand rows in a multi-type RecyclerView list: onCreateViewHolder inflates the row layout,
 * and onBindViewHolder turns the arrow to match the wrapped title's expanded flag and installs an
 * ExpandClickListener that reports that title through onItemClick.
 */
package app.asset.maintain.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapters.BaseViewHolder;
import app.api.callback.ViewContract.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.com.cyretro.c.amisasset.R;
import com.drakeet.multitype.ItemViewBinder;

public final class ExpandDelegate extends ItemViewBinder {

  /**
   * May be null, in which case clicks on the row are ignored.
   */
  public final Function1<SectionTitleItem, Unit> onItemClick;

  public ExpandDelegate(Function1<? super SectionTitleItem, Unit> onItemClick) {
    this.onItemClick = (Function1<SectionTitleItem, Unit>) onItemClick;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
    BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
    ExpandItem expandItem = (ExpandItem) item;
    View view = baseViewHolder.itemView;
    AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.ivArrow);
    // Expanded titles get 0 degrees and collapsed ones get 180.
    ViewExtensionsKt.animateRotate(imageView, expandItem.maintainTitle.expanded ? 0.0F : 180.0F);
    // A new listener is made on each bind, so it holds the item now shown in this recycled view.
    ViewExtensionsKt.onClick(view, new ExpandClickListener(this, expandItem));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_expand_view, parent, false);
    return new BaseViewHolder(view);
  }
}
