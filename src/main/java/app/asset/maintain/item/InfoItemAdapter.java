/*
 * Binds an InfoItem into the item_info_asset row. The title is shown as given, and the content is
 * shown unless it is null or empty, in which case "--" appears.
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

public final class InfoItemAdapter extends ItemViewBinder {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        View view = holder.itemView;
        // The cast requires entries for this binder to be InfoItem. Both views are rewritten on
        // every bind because rows are recycled.
        InfoItem infoItem = (InfoItem) item;
        AppCompatTextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(infoItem.title);
        AppCompatTextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(infoItem.content == null || infoItem.content.length() == 0 ? "--" : infoItem.content);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // This is the same layout TextItemAdapter inflates, so both item kinds render with
        // identical views.
        View v = inflater.inflate(R.layout.item_info_asset, parent, false);
        return new BaseViewHolder(v);
    }
}
