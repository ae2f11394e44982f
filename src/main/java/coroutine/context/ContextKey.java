package coroutine.context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Key for an element type derived from a base key; safeCast narrows an element to E.
 */
public abstract class ContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {

    public final Function1<CoroutineContext.Element, E> safeCast;
    public final CoroutineContext.Key<?> topKey;

    /**
     * Creates a key derived from [baseKey]; [topKey] is the root of the chain of base keys.
     */
    public ContextKey(CoroutineContext.Key<B> baseKey,Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey,"baseKey");
        this.safeCast = (Function1<CoroutineContext.Element, E>) safeCast;
        // Flattens nested derived keys so topKey is always a key that is not itself a ContextKey.
        this.topKey = baseKey instanceof ContextKey ? ((ContextKey<?, ?>) baseKey).topKey : baseKey;
    }
}
