/*
 * Extends ResultCallback with change, next-item and end notifications.
 */
package app.callback;

public interface ItemCallback<V> extends ResultCallback<V> {
    void onChanged(V value);

    void onEnd();

    void onNext(V value);
}
