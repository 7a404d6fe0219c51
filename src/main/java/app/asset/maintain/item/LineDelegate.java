/*
 * Supplies divider rows to a multi-type RecyclerView list: each holder inflates the line layout,
 * and binding leaves the view untouched because LineItem carries no data.
 */
package app.asset.maintain.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapters.BaseViewHolder;
import vn.com.cyretro.c.amisasset.R;
import com.drakeet.multitype.ItemViewBinder;

public final class LineDelegate extends ItemViewBinder {

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
    // A divider line has no data to bind.
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    // With attachToRoot false, RecyclerView adds the row to the parent itself.
    View view = inflater.inflate(R.layout.item_line_view, parent, false);
    return new BaseViewHolder(view);
  }
}
