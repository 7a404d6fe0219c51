/*
 * Base dialog fragment that implements ViewContract by forwarding toasts, loading state and
 * navigation to the hosting BaseActivity captured in onAttach. onCreateView makes the window
 * transparent and untitled, then inflates the layout id returned by getStatusBarColor. onStart
 * sets the window width. onDestroyView disposes subscriptions, unregisters from EventBus and then
 * calls the clearResources hook. Methods that reach the activity throw if the fragment was not
 * attached to a BaseActivity.
 */
package app.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.api.callback.ViewContract;
import app.asset.enums.ToastType;
import app.base.host.BaseActivity;
import app.ui.focus.AppHelper;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.c.amisasset.R;

/**
 * BaseDialogFragment là base class cho các dialog phục vụ cho các MVP giúp nó xử lý những đối tượng chung <br>
 *
 */
public abstract class BaseDialogFragment extends DialogFragment implements ViewContract {

    /**
     * Invoked after each dismissal when set.
     */
    public Function0<Unit> onDismissCallback;
    /**
     * Set only when the attached context is a BaseActivity; otherwise it stays null and
     * getActivityOrThrow throws.
     */
    public BaseActivity activity;
    /**
     * Replaced with a fresh instance after disposal in onDestroyView, because a disposed
     * CompositeDisposable immediately disposes anything added to it later.
     */
    public CompositeDisposable disposables = new CompositeDisposable();



    /**
     * @param message
     * @see ViewContract#showMessage(java.lang.CharSequence, int)
     */
    @Override
    public void showMessage(final CharSequence message, final int duration) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        getActivityOrThrow().showToast(message, ToastType.ERROR, duration);
    }

    @Override
    public void showError(final CharSequence message, final int duration) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        getActivityOrThrow().showToast(message, ToastType.SUCCESS, duration);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Window window;
        // make the dialog background transparent
        if (getDialog() != null) {
            window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        // hide the window title
        if (getDialog() != null) {
            window = getDialog().getWindow();
            if (window != null) {
                // Window.requestFeature has to be called before the window's content is set, so it
                // runs here, before the inflated view is handed to the dialog.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }


        // The layout resource comes from getStatusBarColor.
        return inflater.inflate(getStatusBarColor(), container, false);
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are cut before super.onDestroyView, so no emission reaches a destroyed
        // view.
        disposables.dispose();
        disposables = new CompositeDisposable();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // Subclass cleanup runs last, after the view is destroyed.
        clearResources();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {

            int matchWidth;
            // Zero or negative means full width minus padding on both sides. For example, a 1080
            // px screen with padding_xlayout at 16 px gives 1080 - 32 = 1048 px.
            if (getDialogWidth() <= 0) {
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                matchWidth = screenWidth - getResources().getDimensionPixelSize(R.dimen.padding_xlayout) * 2;
            } else {
                matchWidth = getDialogWidth();
            }

            Window window = getDialog() != null ? getDialog().getWindow() : null;
            if (window != null) {
                // Height stays WRAP_CONTENT; only the width is forced.
                window.setLayout(matchWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

        } catch (Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            try {
                e.printStackTrace();
                Log.e("Error", e.getMessage() != null ? e.getMessage() : "");
            } catch (Exception e2) {
                Log.e("Error Exception", e2.getMessage() != null ? e2.getMessage() : "");
            }
        }
    }

    @Override
    public void setLoading(boolean isCancelable) {
        getActivityOrThrow().setLoading(isCancelable);
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public BaseActivity getNavigator() {
        return getActivityOrThrow();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    /**
     * Empty hook for subclasses, called at the end of onDestroyView.
     */
    public void clearResources() {

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        super.onDismiss(dialog);
        if (onDismissCallback != null) onDismissCallback.invoke();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AppHelper.INSTANCE.setupHideKeyboard(getActivityOrThrow(), view, null);
    }

    @Override
    public void hideLoading() {
        getActivityOrThrow().hideLoading();
    }

    /**
     * Subclasses return a positive pixel width to override the screen-based width in onStart.
     */
    public int getDialogWidth() {
        return 0;
    }

    /**
     * Throws before attach, or when onAttach did not get a BaseActivity.
     */
    public final BaseActivity getActivityOrThrow() {
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }
        return activity;
    }

    public final void showDialog(@NonNull FragmentManager fragmentManager) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "manager");
        // Shows the dialog with no fragment tag.
        show(fragmentManager, null);
    }
}
