package app.ui.avatar;

import android.graphics.drawable.Drawable;

import s0.e.a.m.m.r;
import s0.e.a.q.d;
import s0.e.a.q.h.h;

import vn.com.cyretro.c.amisasset.customview.image.AvatarView;

/**
 * Reacts to the result of loading an image into an AvatarView.
 */
public final class AvatarLoadListener
        implements d {
    public final AvatarView avatar;

    public AvatarLoadListener(AvatarView avatarViews) {
        this.avatar = avatarViews;
    }


    @Override
    public boolean b(r exception, Object model, h target, boolean isFirstResource) {
        return false;
    }

    /**
     * On a successful load the avatar is updated with true. Both callbacks return false.
     */
    @Override
    public boolean a(Object resource, Object model, h target, s0.e.a.m.a dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        AvatarView.updateView(this.avatar, true);
        return false;
    }
}
