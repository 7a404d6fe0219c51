/*
 * Binds a TextItem into the same item_info_asset row that InfoItemAdapter uses. The title is
 * written as given, and the content is written unless it is null or empty, in which case "--"
 * appears.
 */
package app.asset.maintain.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapters.BaseViewHolder;
import vn.com.cyretro.c.amisasset.R;
import com.drakeet.multitype.ItemViewBinder;

public final class TextItemAdapter extends ItemViewBinder {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        View view = holder.itemView;
        // The cast requires entries for this binder to be TextItem. Both views are rewritten on
        // each bind because rows are recycled.
        TextItem textItem = (TextItem) item;
        AppCompatTextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(textItem.title);
        AppCompatTextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(textItem.content == null || textItem.content.length() == 0 ? "--" :  textItem.content);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_info_asset, parent, false);
        return new BaseViewHolder(v);
    }
}
