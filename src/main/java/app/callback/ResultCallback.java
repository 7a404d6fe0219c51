/*
 * Callback contract for an operation's lifecycle: start, progress, success value, messages,
 * errors, cancellation and a final response flag.
 */
package app.callback;

import app.api.callback.ViewContract;

public interface ResultCallback<V> {
    void onResponse(boolean success, ViewContract contract);

    void onError(Throwable t, ViewContract contract);

    void onProgress(int progress);

    void onCancel();

    void onMessage(String msg);

    void onSuccess(V value);

    void onStart();
}
