package coroutine.context;

import g6.p_2;
import h6.d_2;

import java.io.Serializable;

/**
 * Context with no elements; every lookup misses and removal is a no-op.
 */
public final class EmptyContext implements CoroutineContext, Serializable {
    /**
     * Single instance; callers compare against it with ==, so no other instance may be created.
     */
    public static final EmptyContext INSTANCE = new EmptyContext();
    @Override
    public <E extends Element> E  get(Key<E> key) {
        d_2.d(key,"key");
        return null;
    }

    @Override
    public <R> R fold(R initial, p_2<? super R, ? super Element, ? extends R> operation) {
        // No elements, so the operation is never called and initial comes back unchanged.
        return initial;
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        d_2.d(key,"key");
        return this;
    }

    @Override
    public String toString(){
        return "EmptyCoroutineContext";
    }

    @Override
    public int hashCode(){
        // Constant because all empty contexts are equal.
        return 0;
    }
}
