/*
 * Adds a presenter lifecycle to BaseBottomSheetDialog. The presenter is created in onCreate,
 * attached in onViewCreated with this fragment as V, and detached in onDestroyView before the view
 * is torn down. Each step, and getPresenter, throws if onCreate has not yet run.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;

import app.api.callback.PresenterContract;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handle some MVP contracts for MVP Bottom sheet dialog
 *
 */
public abstract class BaseMvpBottomSheet<V, P extends PresenterContract<V>> extends BaseBottomSheetDialog {


    /**
     * Called on every onCreate; the result replaces any earlier presenter.
     */
    public abstract P createPresenter();

    public P presenter;

    public final P getPresenter() {
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void onDestroyView() {
        // Detaching comes before super.onDestroyView, so the presenter lets go of this view before
        // the view is destroyed.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
        presenter.detachView();
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
        // The cast is unchecked; subclasses are expected to implement V.
        presenter.attachView((V) this);
    }

    /**
     * Hides BaseBottomSheetDialog.viewCache. Both cache methods are overridden here, so
     * super.onDestroyView clears this map through the override as well.
     */
    public HashMap views2;


    @Override
    public void clearViewCache() {
        if (views2 != null) views2.clear();
    }

    @Override
    public View findViewCached(int i) {
        if (this.views2 == null) {
            this.views2 = new HashMap();
        }
        View view = (View) this.views2.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.views2.put(Integer.valueOf(i), view);
        }
        return view;
    }

}
