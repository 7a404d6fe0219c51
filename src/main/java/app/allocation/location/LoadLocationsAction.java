/*
 * Runs against the attached LocationView and either fetches the location list or reuses what the
 * presenter already holds. An empty rootLocations is the signal to fetch. In that case the
 * previous request is disposed and a new one is subscribed, and LocationsResultCallback fills the
 * presenter's lists and finishes the work. Otherwise the cached lists are shown through
 * ShowLocationsAction, and the optional callback gets allLocations at once.
 */
package app.allocation.location;

import allocation.process.ContextAmsResponse;
import app.api.AssetApi;
import app.api.callback.SessionManager;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.MisaApplication;

public final class LoadLocationsAction extends Lambda implements Function1 {
    public final LocationPresenter presenter;
    public final Function1 callback;

    public LoadLocationsAction(LocationPresenter presenter, Function1 callback) {
        super(1);
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object value) {


        LocationView view = (LocationView) value;
        if(this.presenter.rootLocations.isEmpty()) {

            // Disposing the earlier request first keeps only the newest subscription in
            // loadDisposable.
            Disposable disposable = this.presenter.loadDisposable;
            if(disposable != null) {
                disposable.dispose();
            }

            LocationPresenter presenter = this.presenter;
            SessionManager sessionManager = SessionManager.INSTANCE;
            AssetApi api = presenter.getDispatcher();
            MisaApplication.Companion companion = MisaApplication.Companion;
            ContextAmsResponse currentUser = MisaApplication.currentUser;
            // Without a current user the request is made with a null code.
            presenter.loadDisposable = sessionManager.subscribeRequest(view, api.getListLocation(currentUser != null
                            ? currentUser.mISACodeID : null), new LocationsResultCallback(this, view), true);
        } else {
            LocationPresenter presenter = this.presenter;
            presenter.withView(new ShowLocationsAction(presenter));

            if(this.callback != null) {
                this.callback.invoke(this.presenter.allLocations);
            }
        }

        return Unit.INSTANCE;
    }
}
