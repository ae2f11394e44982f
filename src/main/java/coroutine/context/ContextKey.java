package coroutine.context;

import g6.l_2;
import h6.d_2;

/**
 * Key for an element type derived from a base key; safeCast narrows an element to E.
 */
public abstract class ContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {

    public final l_2<CoroutineContext.Element, E> safeCast;
    public final CoroutineContext.Key<?> topKey;

    /**
     * Creates a key derived from [baseKey]; [topKey] is the root of the chain of base keys.
     */
    public ContextKey(CoroutineContext.Key<B> baseKey,l_2<? super CoroutineContext.Element, ? extends E> safeCast) {
        d_2.d(baseKey,"baseKey");
        this.safeCast = (l_2<CoroutineContext.Element, E>) safeCast;
        // Flattens nested derived keys so topKey is always a key that is not itself a ContextKey.
        this.topKey = baseKey instanceof ContextKey ? ((ContextKey<?, ?>) baseKey).topKey : baseKey;
    }
}
