package app.cache;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;
import w0.s.g;

/**
 * Property delegate that creates its value on first read and notifies an optional listener on every write.
 */
public final class LazyDelegate<T> {
    /**
     * Null doubles as "not yet created", so a value set to null is rebuilt on the next read.
     */
    public T value;
    public final l<T, k> onSet;
    public final w0.p.b.a<T> initFunction;

    public LazyDelegate(l<? super T, k> onSet, w0.p.b.a<? extends T> initFunction) {
        h.f(initFunction, "initFunction");
        this.onSet = (l<T, k>) onSet;
        this.initFunction = (w0.p.b.a<T>) initFunction;
    }

    public LazyDelegate(l onSet, w0.p.b.a initFunction, int i) {
        this(null, initFunction);
        i &= 1;
    }

    /**
     * If initFunction returns null, it runs again on every later read until a non-null value is
     * stored.
     */
    public final T getValue(g property) {
        h.f(property, "property");
        if (this.value == null) {
            this.value = (T) this.initFunction.a();
        }
        return this.value;
    }

    /**
     * The field is written before the listener runs, so reading the property inside the listener
     * returns the new value.
     */
    public final void setValue(g property, T t) {
        h.f(property, "property");
        this.value = t;
        l<T, k> listener = this.onSet;
        if (listener != null) {
            listener.d(t);
        }
    }
}
