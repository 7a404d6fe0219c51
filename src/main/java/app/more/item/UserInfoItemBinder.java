/*
 * Binds the user card row: it inflates item_more_user_info and, when the row carries user info,
 * fills the name, email and job position labels and sets up the avatar from the full name and user
 * id.
 */
package app.more.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import api.response.auth.UserInfo;
import app.base.adapters.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.image.AvatarView;

public final class UserInfoItemBinder extends ItemViewBinder {
    // the click action is accepted but not used by this item
    public UserInfoItemBinder(Function0<Unit> onClick) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        final View itemView = inflater.inflate(R.layout.item_more_user_info, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        UserItem userItem = (UserItem) item;
        final View view = holder.itemView;
        // The info comes straight from stored preferences and may be null.
        final UserInfo info = userItem.info;
        // When info is null no view is touched, so the labels keep their layout defaults or the
        // values from an earlier bind of a reused holder.
        if (info != null) {
            ((AppCompatTextView) view.findViewById(R.id.tvUserName)).setText(info.fullName);
            ((AppCompatTextView) view.findViewById(R.id.tvCode)).setText(info.email);
            ((AppCompatTextView) view.findViewById(R.id.tvTitle)).setText(info.jobPositionName);
            // The avatar first gets text from the full name, then loadAvatar loads the picture by
            // user id into the same view.
            AvatarView.setAvatarText((AvatarView) view.findViewById(R.id.avAvatarUser), info.fullName, false, 0);
            ((AvatarView) view.findViewById(R.id.avAvatarUser)).loadAvatar(info.userId);
        }

    }
}
