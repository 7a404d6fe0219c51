/*
 * Binds a TreeItem into the item_title_info_asset row with a title, a content text, and a toggle
 * link whose text and icon follow the item's expanded flag. Each bind attaches a
 * ShowMoreClickListener to the whole row. That listener hands the tapped TreeItem to the
 * onShowMoreClick callback given to the constructor.
 */
package app.asset.maintain.item;

import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapters.BaseViewHolder;
import app.api.callback.ViewContract.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.com.cyretro.c.amisasset.R;
import com.drakeet.multitype.ItemViewBinder;

public final class TitleInfoAdapter extends ItemViewBinder {

    public final Function1<TreeItem, Unit> onShowMoreClick;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        View view = holder.itemView;
        // A new listener is built on every bind, so a recycled row reports the item it currently
        // shows, not the one it first displayed.
        TreeItem treeItem = (TreeItem) item;
        // 标题设置
        AppCompatTextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(treeItem.title);
        // 值设置
        AppCompatTextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(treeItem.content);
        // "展开/收起"文本按钮设置
        AppCompatTextView tvShowMore = view.findViewById(R.id.tvShowMore);
        // Expanded shows R.string.view_less, and collapsed shows R.string.detail.
        tvShowMore.setText(treeItem.expanded ? R.string.view_less : R.string.detail);
        AppCompatImageView ivLogo = view.findViewById(R.id.ivLogo);
        // INVISIBLE hides the icon but keeps its space, so the row does not shift when the item
        // expands.
        ivLogo.setVisibility(treeItem.expanded ? View.INVISIBLE : View.VISIBLE);
        // 点击展开/收起事件
        ViewExtensionsKt.onClick(view, new ShowMoreClickListener(view, this, treeItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_title_info_asset, parent, false);
        BaseViewHolder holder = new BaseViewHolder(v);
        View itemView = holder.itemView;
        AppCompatTextView tvShowMore = itemView.findViewById(R.id.tvShowMore);
        // The underline is set once when the holder is created. The paint flag stays with the view
        // across rebinds, so binding does not repeat it.
        TextPaint paint = tvShowMore.getPaint();
        if (paint != null) {
            paint.setUnderlineText(true);
        }
        return holder;
    }

    public TitleInfoAdapter(Function1<? super TreeItem, Unit> lVar) {
        // The callback may be null, in which case ShowMoreClickListener ignores taps. The cast
        // narrows the wildcard type so the field can be invoked with a TreeItem.
        this.onShowMoreClick = (Function1<TreeItem, Unit>) lVar;
    }
}
