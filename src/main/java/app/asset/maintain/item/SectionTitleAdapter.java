/*
 * Binds a SectionTitleItem into the item_title_maintain_asset row by setting its title text; a
 * null title leaves the text view empty.
 */
package app.asset.maintain.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapters.BaseViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.com.cyretro.c.amisasset.R;
import com.drakeet.multitype.ItemViewBinder;

public final class SectionTitleAdapter
        extends ItemViewBinder {

    public final Function1<SectionTitleItem, Unit> onItemClick;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // The cast requires entries registered for this binder to be SectionTitleItem.
        SectionTitleItem titleItem = (SectionTitleItem) item;
        View view = holder.itemView;
        AppCompatTextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(titleItem.title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = inflater.inflate(R.layout.item_title_maintain_asset, parent, false);
        return new BaseViewHolder(v);
    }

    /**
     * Bit 1 of defaults drops the given function. For example, defaults 1 stores null, and
     * defaults 0 keeps the callback passed in.
     */
    public SectionTitleAdapter(Function1 onItemClick, int defaults) {
        this.onItemClick = (defaults & 1) != 0 ? null : onItemClick;
    }
}
