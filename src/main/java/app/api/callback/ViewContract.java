/*
 * Defines what a screen must offer to presenters (messages, errors, loading state, navigator,
 * disposables) and holds static helpers for views. The helpers take the receiver as first
 * argument; those with a flags argument let bits stand in for defaults, such as bit 2 resetting a
 * title to 0. handleError turns network and HTTP failures into a retry or a message on the view.
 * The rest resolve theme colors, show or hide views, throttle clicks and run animations.
 */
package app.api.callback;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.base.BaseFragment;
import app.base.host.BaseActivity;
import app.callback.ResultCallback;
import app.ui.click.ThrottledClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.R;

public interface ViewContract {

    void showError(CharSequence message, int title);

    void showMessage(CharSequence message, int title);

    /**
     * Hiển thị trang thái loading
     *
     */
    void setLoading(boolean isCancelable);

    int getStatusBarColor();

    BaseActivity getNavigator();

    void hideLoading();

    io.reactivex.disposables.CompositeDisposable getDisposables();

    /**
     * Static helpers; none keep state, and each gets its context from the View, Context or
     * ViewContract passed first.
     */
    final class ViewExtensionsKt {

        /**
         * Returns a color resource id, not a color: the theme attribute's resourceId when
         * resolution succeeds and it is non-zero, else R.color.colorPrimaryWhite, also used when
         * resolution throws.
         */
        public static final int resolveColorAttr(Context $this$getColorFromAttr, int attr, TypedValue typedValue, boolean resolveRefs) {
            Intrinsics.checkParameterIsNotNull($this$getColorFromAttr, "$this$getColorFromAttr");
            Intrinsics.checkParameterIsNotNull(typedValue, "typedValue");

            int color = R.color.colorPrimaryWhite;
            try {
                if ($this$getColorFromAttr.getTheme().resolveAttribute(attr, typedValue, resolveRefs)
                        && typedValue.resourceId != 0) {
                    color = typedValue.resourceId;
                }
            } catch (Exception ignored) {
            }

            return color;
        }

        /**
         * Bit 2 of flags replaces typedValue with a new TypedValue and bit 4 forces resolveRefs to
         * true; e.g. flags 6 applies both.
         */
        public static int colorAtAttr(Context $this$colorAtAttr, int attr, TypedValue typedValue, boolean resolveRefs, int flags) {
            if ((flags & 2) != 0) {
                typedValue = new TypedValue();
            }

            if ((flags & 4) != 0) {
                resolveRefs = true;
            }

            Intrinsics.checkParameterIsNotNull($this$colorAtAttr, "$this$colorAtAttr");
            Intrinsics.checkParameterIsNotNull(typedValue, "typedValue");
            int colorAttr = resolveColorAttr($this$colorAtAttr, attr, typedValue, resolveRefs);
            Intrinsics.checkParameterIsNotNull($this$colorAtAttr, "$this$colorAt");
            // The id from resolveColorAttr is turned into an actual color int here, so the
            // fallback gives the colorPrimaryWhite color.
            return ContextCompat.getColor($this$colorAtAttr, colorAttr);
        }

        /**
         * Unlike resolveColorAttr, this returns typedValue.resourceId whatever resolveAttribute
         * reports, so the result is whatever that field holds after the lookup; colorPrimaryWhite
         * is kept only if the lookup throws.
         */
        public static int getColorFromAttr(View $this$getColorFromAttr, int attr, TypedValue typedValue, boolean resolveRefs, int flags) {
            if ((flags & 2) != 0) {
                typedValue = new TypedValue();
            }

            if ((flags & 4) != 0) {
                resolveRefs = true;
            }

            Intrinsics.checkParameterIsNotNull($this$getColorFromAttr, "$this$getColorFromAttr");
            Intrinsics.checkParameterIsNotNull(typedValue, "typedValue");

            int color = R.color.colorPrimaryWhite;
            try {
                Context context = $this$getColorFromAttr.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                context.getTheme().resolveAttribute(attr, typedValue, resolveRefs);
                color = typedValue.resourceId;
            } catch (Exception ignored) {
            }
            return color;
        }

        /**
         * Each exception type is checked in turn. A host lookup failure retries. A timeout or an
         * HttpException shows a message only when view is non-null.
         */
        public static void handleError(ResultCallback<?> callback, Throwable e, ViewContract view) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            if (e instanceof UnknownHostException) {
                // flags 1 sets message to true and keeps the view, so the callback receives
                // onResponse(true, view).
                retry(callback, false, view, 1, null);
            }

            // Each message here goes through showMessageDefault with flags 2, so the title is
            // always 0.
            if (e instanceof SocketTimeoutException && view != null) {
                String message = MisaApplication.Companion.getInstance().getString(R.string.Socket_timeout);
                Intrinsics.checkExpressionValueIsNotNull(message, "mInstance.getString(R.string.Socket_timeout)");
                showMessageDefault(view, message, 0, 2, null);
            }

            if (e instanceof retrofit2.HttpException) {
                // A code of 500 or more shows ApplicationError, and exactly 404 shows ServiceError.
                // Any other value shows nothing.
                if (((retrofit2.HttpException) e).code() >= 500 && view != null) {
                    String message = MisaApplication.Companion.getInstance().getString(R.string.ApplicationError);
                    Intrinsics.checkExpressionValueIsNotNull(message, "mInstance.getString(R.string.ApplicationError)");
                    showMessageDefault(view, message, 0, 2, null);
                }

                if (((retrofit2.HttpException) e).code() == 404 && view != null) {
                    String message = MisaApplication.Companion.getInstance().getString(R.string.ServiceError);
                    Intrinsics.checkExpressionValueIsNotNull(message, "mInstance.getString(R.string.ServiceError)");
                    showMessageDefault(view, message, 0, 2, null);
                }
            }

        }

        /**
         * Bit 1 forces message to true and bit 2 clears view to null before the callback's
         * onResponse is called.
         */
        public static void retry(ResultCallback $this$retry, boolean message, ViewContract view, int flags, Object marker) {
            if ((flags & 1) != 0) {
                message = true;
            }

            if ((flags & 2) != 0) {
                view = null;
            }

            $this$retry.onResponse(message, view);
        }

        /**
         * Shows need_network only when message is true and a view exists; otherwise it does
         * nothing.
         */
        public static void showNetworkError(boolean message, ViewContract view) {
            if (message && view != null) {
                String message1 = MisaApplication.Companion.getInstance().getString(R.string.need_network);
                Intrinsics.checkExpressionValueIsNotNull(message1, "mInstance.getString(R.string.need_network)");
                showMessageDefault(view, message1, 0, 2, null);
            }
        }

        /**
         * Bit 1 of flags forces isCancelable to true before delegating to the view.
         */
        public static void setLoadingDefault(ViewContract $this$setLoading, boolean isCancelable, int flags, Object marker) {
            if ((flags & 1) != 0) {
                isCancelable = true;
            }

            $this$setLoading.setLoading(isCancelable);
        }

        /**
         * Bit 2 of flags resets title to 0; otherwise the given title is passed through unchanged.
         */
        public static void showMessageDefault(ViewContract $this$showMessage, CharSequence message, int title, int flags, Object marker) {
            if ((flags & 2) != 0) {
                title = 0;
            }
            $this$showMessage.showMessage(message, title);
        }

        /**
         * The receiver must be a BaseFragment; any other ViewContract fails the cast with
         * ClassCastException.
         */
        public static void showTextInfo(ViewContract $this$showTextInfo, CharSequence message, int title, int flags, Object marker) {
            if ((flags & 2) != 0) {
                title = 0;
            }

            ((BaseFragment) $this$showTextInfo).showWarning(message, title);
        }

        /**
         * Same rule as showTextInfo: the receiver must be a BaseFragment, and the text goes to its
         * showMessage2.
         */
        public static void showTextError(ViewContract $this$showTextError, CharSequence message, int title, int flags, Object marker) {
            if ((flags & 2) != 0) {
                title = 0;
            }

            ((BaseFragment) $this$showTextError).showMessage2(message, title);
        }

        public static final void onClick(View $this$onClick, Function1<? super View, Unit> block) {
            Intrinsics.checkParameterIsNotNull($this$onClick, "$this$onClick");
            Intrinsics.checkParameterIsNotNull(block, "block");
            // setOnClickListener replaces any listener already on the view with a
            // ThrottledClickListener built from the view and the block.
            $this$onClick.setOnClickListener(new ThrottledClickListener($this$onClick, block));
        }

        public static final void visible(View $this$visible) {
            Intrinsics.checkParameterIsNotNull($this$visible, "$this$visible");
            $this$visible.setVisibility(View.VISIBLE);
        }

        public static final void invisible(View $this$invisible) {
            Intrinsics.checkParameterIsNotNull($this$invisible, "$this$invisible");
            $this$invisible.setVisibility(View.INVISIBLE);
        }

        /**
         * rotation sets an absolute angle in degrees, so repeated calls with the same value do not
         * turn the view further.
         */
        public static final void animateRotate(View $this$animateRotate, float rotate) {
            Intrinsics.checkParameterIsNotNull($this$animateRotate, "$this$animateRotate");
            Context context = $this$animateRotate.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // Duration comes from the default_transaction_animation_duration integer resource of
            // the view's context.
            $this$animateRotate.animate()
                    .setDuration((long) context.getResources().getInteger(R.integer.default_transaction_animation_duration))
                    .rotation(rotate);
        }

        public static final int colorAt(Context $this$colorAt, int colorRes) {
            Intrinsics.checkParameterIsNotNull($this$colorAt, "$this$colorAt");
            return ContextCompat.getColor($this$colorAt, colorRes);
        }

        /**
         * Loads the given layout animation resource and schedules it for the next layout pass of
         * the list's children.
         */
        public static final void runAnimationLeftRight(RecyclerView $this$runAnimationLeftRight, int anim) {
            Intrinsics.checkParameterIsNotNull($this$runAnimationLeftRight, "$this$runAnimationLeftRight");

            try {
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation($this$runAnimationLeftRight.getContext(), anim);
                Intrinsics.checkExpressionValueIsNotNull(controller, "AnimationUtils.loadLayoutAnimation(context, anim)");
                $this$runAnimationLeftRight.setLayoutAnimation(controller);
                $this$runAnimationLeftRight.scheduleLayoutAnimation();
            } catch (Exception exc) {
                exc.printStackTrace();
            }

        }

    }
}
