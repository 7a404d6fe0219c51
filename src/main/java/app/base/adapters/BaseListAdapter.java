/*
 * Base RecyclerView adapter over a mutable list in which a null entry stands for a loading row.
 * Subclasses supply a layout id, a holder factory and a bind step. Rows of type 1 are inflated and
 * bound through these, while null rows and other types get the shared loading layout. The add,
 * remove, reset and replace methods change the list, notify RecyclerView and return the adapter
 * for chaining. addItem and addItems first drop a trailing loading row, so new data lands at the
 * end.
 */
package app.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.item.BaseItem;

import vn.com.cyretro.c.amisasset.R;

import kotlin.collections.CollectionsKt;

/**
 * 动态数据适配器基类
 */
public abstract class BaseListAdapter<T extends BaseItem, VH extends BaseViewHolder>
        extends RecyclerView.Adapter<BaseViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Backing list; null entries are loading rows.
     */
    public ArrayList<T> items;

    public abstract VH createViewHolder(View view, int v);

    public abstract void bindItem(VH holder, T item, int position);

    public abstract int getLayoutRes();

    /**
     * A non-null list is stored as is, so later changes made through the adapter also change the
     * caller's list.
     */
    public BaseListAdapter(Context ctx, ArrayList<T> items) {
        super();

        this.context = ctx;
        this.inflater = LayoutInflater.from(ctx);

        // Without a list, start with a single loading item (null).
        this.items = items == null ? (ArrayList<T>) CollectionsKt.arrayListOf(new BaseItem[]{null}) : items;
    }

    /**
     * Lấy về tổng số item đang hiển thị.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Lấy về view type.
     */
    @Override
    public int getItemViewType(int position) {
        BaseItem item = items.get(position);
        // A null entry maps to type 0, which onCreateViewHolder turns into a loading holder.
        return item != null ? item.itemType : 0;
    }

    /**
     * Thêm một item
     */
    public final BaseListAdapter<T, VH> addItem(T item) {
        removeLoadingItem();
        this.items.add(item);
        // The position is read after the add, so with 3 items already present the new one is
        // notified at position 3.
        int position = getItemCount() - 1;
        notifyItemInserted(position);
        return this;
    }

    /**
     * Thêm danh sách item
     */
    public final BaseListAdapter<T, VH> addItems(List<? extends T> data) {
        removeLoadingItem();
        // The loading row is removed even when data is empty, so an empty page still clears the
        // loading row.
        if (data == null || data.isEmpty()) return this;
        // The start is taken before addAll: with 5 items and 3 new ones, positions 5 to 7 are
        // notified.
        int startPosition = getItemCount();
        this.items.addAll(data);
        int countData = data.size();
        notifyItemRangeInserted(startPosition, countData);
        return this;
    }

    /**
     * Gỡ bỏ load item
     */
    public final BaseListAdapter<T, VH> removeLoadingItem() {
        // Only a trailing null counts as the loading row; a null anywhere else is left in place.
        if (getItemCount() > 0 && items.get(getItemCount() - 1) == null) {
            this.removeItem(getItemCount() - 1);
        }
        return this;
    }

    /**
     * Reset liên quan đến load items
     */
    public final BaseListAdapter<T, VH> resetItems(boolean insertLoading /* = false */) {
        // With insertLoading set, the list ends as a single null, so only the loading row shows.
        this.items.clear();
        if (insertLoading) {
            this.items.add(null);
        }
        notifyDataSetChanged();
        return this;
    }

    /**
     * Calls resetItems, using the default value where bit 1 of the mask is set
     */
    public static /* synthetic */ BaseListAdapter resetItemsWithDefault(BaseListAdapter baseListAdapter, boolean z, int i, Object obj) {
        // When bit 1 of the mask is set, the passed flag is replaced by false; for example, mask 1
        // with z true still resets without a loading row.
        if ((i & 1) != 0) {
            z = false;
        }
        return baseListAdapter.resetItems(z);
    }

    /**
     * Remove item element with the specified index
     */
    public final BaseListAdapter<T, VH> removeItem(int position) {
        // An empty list or a negative position is ignored; a position past the end throws from
        // ArrayList.remove.
        if (!(this.items == null || this.items.isEmpty()) && position > -1) {
            this.items.remove(position);
            this.notifyDataSetChanged();
        }
        return this;
    }

    /**
     * Gán item cho list mới
     */
    public final BaseListAdapter<T, VH> replaceItems(ArrayList<T> items) {
        // The entries of the passed list are copied into the existing backing list, so the
        // caller's list stays separate and any loading row is dropped.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
        return this;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 with a positive layout id uses the subclass holder; type 0 and every other
        // type get the loading layout.
        if (viewType == 1 && getLayoutRes() > 0) {
            View view = inflater.inflate(getLayoutRes(), parent, false);
            return createViewHolder(view, viewType);
        } else {
            View view = inflater.inflate(R.layout.view_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        BaseItem item = items.get(position);
        // Loading holders are not bound; the casts rely on type 1 holders coming from
        // createViewHolder.
        if (getItemViewType(position) == 1) {
            bindItem((VH) holder, (T) item, position);
        }
    }

    /**
     * Holder for the loading layout; it carries no data.
     */
    public static final class LoadingViewHolder extends BaseViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }
}
