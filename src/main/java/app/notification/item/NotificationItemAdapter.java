/*
 * Renders notification rows and groups them by day. bindItem sets each row to the app logo with
 * the small badge hidden, and it attaches a click listener that forwards the row's item to
 * onItemClick. getSection maps a position to the formatted date of that row's notification, for
 * use by the section headers.
 */
package app.notification.item;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import allocation.process.NotificationResponse;

import app.api.callback.ViewContract;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;

import java.util.ArrayList;
import java.util.Calendar;

import app.ui.click.FormatUtils;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.image.AvatarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationItemAdapter extends BaseListAdapter {

    /**
     * May be null, in which case taps do nothing.
     */
    public final Function1<NotificationResponse, Unit> onItemClick;

    @Override
    public int getLayoutRes() {
        return R.layout.item_notification;
    }

    @Override
    public void bindItem(BaseViewHolder holder, BaseItem item, int position) {
        NotificationResponse notificationResponse = (NotificationResponse) item;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View view = holder.itemView;
        AppCompatImageView ivSmall = view.findViewById(R.id.ivSmall);
        Intrinsics.checkExpressionValueIsNotNull(ivSmall, "ivSmall");
        Intrinsics.checkParameterIsNotNull(ivSmall, "$this$invisible");
        // The small icon is hidden and the avatar fixed to the app logo for every row, whatever
        // the notification holds.
        ivSmall.setVisibility(4);
        AvatarView imgView = view.findViewById(R.id.avNotify);
        int imageRes = R.drawable.ic_logo_app;
        imgView.setImageResource(imageRes);
        ViewContract.ViewExtensionsKt.onClick(view, new NotificationItemClickListener(this, notificationResponse));
    }


    public NotificationItemAdapter(Context ctx, ArrayList<NotificationResponse> items, Function1<? super NotificationResponse, Unit> onClick) {
        // Only ctx is null-checked; items and onClick are taken as given.
        super(ctx, (ArrayList) items);
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        onItemClick = (Function1<NotificationResponse, Unit>) onClick;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new BaseViewHolder(view);
    }

    /**
     * The date section of the row at a position, as the list's headers show it: the day of the
     * notification's time. The loading row and positions off the list have an empty title.
     */
    public final Section getSection(int position) {
        // A position below zero, or at or past the list size (such as 5 in a five-item list),
        // yields a null item and so passes a null date to formatShortDate instead of raising an
        // index error.
        BaseItem item = position >= 0 && position < items.size() ? (BaseItem) items.get(position) : null;
        Calendar date = item == null ? null : ((NotificationResponse) item).getCreateDateCalendar();
        return new Section(FormatUtils.formatShortDate(date, null, 1));
    }

    public static final class Section {
        public final String title;

        public Section(String title) {
            this.title = title;
        }
    }


}
