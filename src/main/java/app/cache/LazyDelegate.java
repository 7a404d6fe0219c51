/*
 * Keeps one value per delegated property. Reads call the factory whenever the stored value is
 * null, and each write is stored first and then passed to the listener, if one is set.
 */
package app.cache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Property delegate that creates its value on first read and notifies an optional listener on every write.
 */
public final class LazyDelegate<T> {
    public T value;
    public final Function1<T, Unit> onSet;
    public final Function0<T> initFunction;

    public LazyDelegate(Function1<? super T, Unit> onSet, Function0<? extends T> initFunction) {
        Intrinsics.checkParameterIsNotNull(initFunction, "initFunction");
        this.onSet = (Function1<T, Unit>) onSet;
        this.initFunction = (Function0<T>) initFunction;
    }

    /**
     * If bit 0 of i is set, onSet was omitted and is replaced by null, leaving writes without a
     * listener.
     */
    public LazyDelegate(Function1 onSet, Function0 initFunction, int i) {
        this((i & 1) != 0 ? null : onSet, initFunction);
    }

    public final T getValue(KProperty property) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        // Null also means the value has not been created yet, so a factory that returns null, or a
        // write of null, makes the next read call the factory again.
        if (this.value == null) {
            this.value = (T) this.initFunction.invoke();
        }
        return this.value;
    }

    public final void setValue(KProperty property, T t) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        this.value = t;
        Function1<T, Unit> listener = this.onSet;
        if (listener != null) {
            listener.invoke(t);
        }
    }
}
