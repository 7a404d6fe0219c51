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

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.image.AvatarView;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;

/**
 * Notification row adapter; every row shows the app logo and hides ivSmall.
 */
public final class NotificationItemAdapter extends BaseListAdapter {

    public final l<NotificationResponse, k> onItemClick;

    @Override
    public int getLayoutRes() {
        return R.layout.item_notification;
    }

    @Override
    public void bindItem(BaseViewHolder holder, BaseItem item, int position) {
        NotificationResponse notificationResponse = (NotificationResponse) item;
        h.f(holder, "holder");
        View view = holder.itemView;
        AppCompatImageView ivSmall = view.findViewById(R.id.ivSmall);
        h.b(ivSmall, "ivSmall");
        h.f(ivSmall, "$this$invisible");
        // Hidden on every bind, not only at creation; invisible keeps its layout space.
        ivSmall.setVisibility(4);
        AvatarView imgView = view.findViewById(R.id.avNotify);
        int imageRes = R.drawable.ic_logo_app;
        imgView.showImageResource(imageRes);
        // Set again on each bind so a recycled row reports its current item.
        ViewContract.ViewExtensionsKt.onClick(view, new NotificationItemClickListener(this, notificationResponse));
    }


    /**
     * onClick may be null, in which case rows ignore clicks.
     */
    public NotificationItemAdapter(Context ctx, ArrayList<NotificationResponse> items, l<? super NotificationResponse, k> onClick) {
        super(ctx, null);
        h.f(ctx, "ctx");
        onItemClick = (l<NotificationResponse, k>) onClick;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        h.f(view, "view");
        return new BaseViewHolder(view);
    }


}
