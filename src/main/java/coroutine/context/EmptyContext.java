/*
 * The shared empty context: lookups give null, removal gives itself, and fold returns the initial
 * value without calling the operation. Other classes here test for emptiness with == against
 * INSTANCE, so that test depends on getting this exact object.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();
    @Override
    public <E extends Element> E  get(Key<E> key) {
        Intrinsics.checkNotNullParameter(key,"key");
        return null;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        Intrinsics.checkNotNullParameter(key,"key");
        return this;
    }

    @Override
    public String toString(){
        return "EmptyCoroutineContext";
    }

    @Override
    public int hashCode(){
        return 0;
    }
}
