/*
 * Adds a presenter to BaseActivity. onCreate builds the presenter with createPresenter and
 * attaches this activity as its view. onDestroy detaches and unregisters it before the base
 * teardown runs.
 */
package app.base.host;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import app.api.callback.PresenterContract;
import app.api.callback.ViewContract;

import org.greenrobot.eventbus.EventBus;

public abstract class BasePresenterActivity<V, P extends PresenterContract<V>> extends BaseActivity
        implements ViewContract {
    public P mPresenter;

    @Override
    public void onBackPressed() {
        ProgressDialog progressDialog = this.progressDialog;
        // While the loading dialog is showing, back also clears the presenter's disposables before
        // leaving.
        if (progressDialog != null && progressDialog.isShowing()) {
            mPresenter.clearDisposables();
        }
        super.onBackPressed();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            P presenter = createPresenter();
            mPresenter = presenter;
            // The cast to V is unchecked and cannot fail here because of erasure; a wrong view
            // type surfaces only when the presenter uses it.
            presenter.attachView((V) this);
        } catch (Exception e) {
            try {
                e.printStackTrace();
                String message = e.getMessage();
                Log.e("Error", message == null ? "" : message);
            } catch (Exception e2) {
                String message = e2.getMessage();
                Log.e("Error Exception", message == null ? "" : message);
            }
        }
    }

    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, so the presenter releases the view while the activity's own
        // disposables and dialog are still in place.
        mPresenter.detachView();
        if (EventBus.getDefault().isRegistered(mPresenter)) {
            EventBus.getDefault().unregister(mPresenter);
        }
        super.onDestroy();
    }
}
