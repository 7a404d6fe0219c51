/*
 * Shows the share-app screen with a back icon in its header; tapping the share area builds a
 * plain-text SEND intent and opens the system chooser. The shared text is a string template filled
 * with a fixed link, with a subject added when one is available. Views come from a lazily created
 * id-keyed cache, and onDestroyView empties it.
 */
package app.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseFragment;
import app.api.callback.ViewContract.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.R;

public final class ShareAppFragment extends BaseFragment {
    public HashMap viewCache24;

    @Override
    public boolean showsHeader() {
        return true;
    }

    @Override
    public int getTitleRes() {
        return R.string.more_share_app;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.ic_path_95536;
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.ic_nav_back;
    }

    @Override
    public void onBackClicked() {
        // Back is passed to the host activity, so leaving this screen follows that activity's own
        // back handling.
        this.getHostActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout lnShare = (LinearLayout) this.findViewCached(R.id.lnShare);
        // The listener is attached on each view creation; findViewCached returns null if no view
        // exists yet.
        ViewExtensionsKt.onClick(lnShare, new ShareClickAction());
    }

    final class ShareClickAction extends Lambda implements Function1 {
        ShareClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            Context context = ShareAppFragment.this.getHostActivity();
            String shareLink = "http://share.example/app";
            // The link is the template's single format argument.
            String shareText = ShareAppFragment.this.getString(R.string.share_app_detail, new Object[]{shareLink});
            String subject = ShareAppFragment.this.getString(R.string.title_share);
            // The intent is only sent when there is text; the subject is optional and only added
            // when it is present.
            if (shareText != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                if (subject != null) {
                    shareIntent.putExtra("android.intent.extra.SUBJECT", subject);
                }

                shareIntent.setType("text/plain");
                // A chooser with no title is started, so the user picks the target app on each
                // share.
                context.startActivity(Intent.createChooser(shareIntent, (CharSequence) null));
            }

            return Unit.INSTANCE;
        }
    }

    @Override
    public int getStatusBarColor() {
        // Supplies this screen's layout id through this override.
        return R.layout.fragment_more_share_app;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        // A null map means that no view has been looked up yet, so there is nothing to clear.
        HashMap cache = this.viewCache24;
        if (cache != null) {
            cache.clear();
        }

    }

    // looks views up once by id and keeps them until the view is destroyed
    @Override
    public View findViewCached(int id) {
        if (this.viewCache24 == null) {
            this.viewCache24 = new HashMap();
        }

        View cached = (View) this.viewCache24.get(id);
        if (cached == null) {
            View root = this.getView();
            // With no root view, null is returned and nothing is cached.
            if (root == null) {
                return null;
            }

            // A null result is stored too, but it still reads as a miss on the next call.
            cached = root.findViewById(id);
            this.viewCache24.put(id, cached);
        }

        return cached;
    }
}
