/*
 * Handles the result of the location request started by LoadLocationsAction. On success it
 * replaces the presenter's flat list and groups the entries into rootLocations and
 * locationsByParent. It then shows the list matching currentLocation and passes allLocations to
 * the caller's callback. A server message is shown and leaves the view with an empty list, while
 * errors and the network-state flag go to the shared view extensions.
 */
package app.allocation.location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import allocation.process.LocationLevelResponse;
import app.api.callback.ViewContract;
import app.callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class LocationsResultCallback implements ResultCallback {
    public final LoadLocationsAction loadAction;
    public final LocationView view;

    @Override
    public void onStart() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResponse(boolean show, @Nullable ViewContract viewContract) {
        ViewContract.ViewExtensionsKt.showNetworkError(show, viewContract);
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onMessage(@Nullable String message) {
        // Empty or null messages are not shown, but the view gets an empty list in every case.
        if((message == null || message.length() == 0)) {
        } else {
            ViewContract.ViewExtensionsKt.showMessageDefault(this.view, message, 0, 2, null);

        }

        this.view.showLocations(new ArrayList<>());
    }

    @Override
    public void onError(@NonNull Throwable throwable, @Nullable ViewContract viewContract) {
        ViewContract.ViewExtensionsKt.handleError(this, throwable, viewContract);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        ArrayList data = (ArrayList)result;

        // A null or empty result keeps the previous allLocations and skips the change notice.
        if((data == null || data.isEmpty()) ) {
        } else {
            this.loadAction.presenter.allLocations.clear();
            this.loadAction.presenter.allLocations.addAll(data);
            this.view.notifyDataChanged();
        }

        if(data != null) {
            // group the loaded locations by parent; those without a parent are roots
            for (LocationLevelResponse loc : (ArrayList<LocationLevelResponse>) data) {
                Integer parentID;
                int parent;
                // A null entry or a null parentID counts as parent 0. Example: parentID 7 goes
                // into the list under key 7, while parentID null, 0 or negative goes into
                // rootLocations.
                if (loc != null && (parentID = loc.parentID) != null) {
                    parent = parentID;
                } else {
                    parent = 0;
                }
                ArrayList<LocationLevelResponse> siblings;
                if (parent > 0) {
                    HashMap<Integer, ArrayList<LocationLevelResponse>> locationsByParent =
                            this.loadAction.presenter.locationsByParent;
                    // The list for a parent is created the first time one of its children appears.
                    if (locationsByParent.get(loc != null ? loc.parentID : null) == null) {
                        this.loadAction.presenter.locationsByParent.put(
                                loc != null ? loc.parentID : null, new ArrayList<>());
                    }
                    siblings = this.loadAction.presenter.locationsByParent.get(
                            loc != null ? loc.parentID : null);
                    if (siblings == null) {
                        continue;
                    }
                } else {
                    siblings = this.loadAction.presenter.rootLocations;
                }
                // Entries are appended, and nothing here clears rootLocations or
                // locationsByParent.
                siblings.add(loc);
            }
        }
        LocationPresenter presenter = this.loadAction.presenter;
        presenter.withView(new ShowLocationsAction(presenter));
        // The callback gets allLocations even when this response was empty.
        Function1 callback = this.loadAction.callback;
        if(callback != null) {
            callback.invoke(this.loadAction.presenter.allLocations);
        }
    }


    public LocationsResultCallback(@NonNull LoadLocationsAction loadAction, @NonNull LocationView view) {
       this.loadAction = loadAction;
       this.view = view;
   }


}
