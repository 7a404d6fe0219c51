/*
 * Glide request listener for an avatar image. When the image is ready it calls
 * AvatarView.access$setupView on the stored view with true; on failure it does nothing extra. Both
 * callbacks return false, so Glide still hands the result or the failure to its target as usual.
 */
package app.ui.avatar;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import vn.com.cyretro.c.amisasset.customview.image.AvatarView;

public final class AvatarLoadListener
        implements RequestListener {
    public final AvatarView avatar;

    public AvatarLoadListener(AvatarView avatarViews) {
        this.avatar = avatarViews;
    }


    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        AvatarView.access$setupView(this.avatar, true);
        return false;
    }
}
