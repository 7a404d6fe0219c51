/*
 * Adds a presenter lifecycle to BaseFragment. The presenter is created in onCreate, attached in
 * onViewCreated with this fragment as V, and detached in onDestroyView before super tears down the
 * view. getPresenter and both lifecycle steps throw if onCreate has not yet run. Views found by id
 * are cached and the cache is cleared on view destruction.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;

import app.api.callback.PresenterContract;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handle some MVP contracts for MVP fragment
 *
 */
public abstract class BaseMvpFragment<V, P extends PresenterContract<V>> extends BaseFragment {

    /**
     * Null until onCreate, and replaced on each onCreate.
     */
    public P presenter;

    /**
     * @return the mPresenter
     */
    public final P getPresenter() {
        // Throws when called before onCreate, for example from a field initializer or constructor.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
        return presenter;
    }

    /**
     * override to implement how to create the mPresenter instance.
     *
     * @return Presenter instance
     */
    public abstract P createPresenter();

    @Override
    public void clearViewCache() {
        if (views != null) views.clear();
    }

    /**
     * Maps a view id to its View. A missing id is cached as null and looked up again on the next
     * call.
     */
    public HashMap views;

    @Override
    public View findViewCached(int i) {
        if (this.views == null) {
            this.views = new HashMap();
        }
        View view = (View) this.views.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.views.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before onViewCreated, which relies on it to attach.
        presenter = createPresenter();
    }

    @Override
    public void onDestroyView() {
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
        // Detaching before super.onDestroyView lets the presenter drop this view while it still
        // exists.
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

}
