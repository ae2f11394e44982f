package coroutine.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * An element ahead of the rest of a context. Lookups try the element first; folds run over the
 * rest first and the element last.
 */
public final class CombinedContext implements CoroutineContext {
    public final Element element;
    public final CoroutineContext rest;

    public CombinedContext(Element element, CoroutineContext rest) {
        this.element = element;
        this.rest = rest;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The element is tried first, so it hides any element with the same key further in.
        E found = element.get(key);
        return found != null ? found : rest.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // The rest is folded first, so the outermost element reaches the operation last.
        return operation.invoke(rest.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Only the first match is dropped: the rest is returned unsearched, so any same-key
        // element inside it stays.
        if (element.get(key) != null) return rest;
        CoroutineContext newRest = rest.minusKey(key);
        // Identity check: when nothing was removed, this same object comes back, so callers can
        // test for a change with ==.
        if (newRest == rest) return this;
        // Removing the last other element leaves just this one.
        if (newRest == EmptyContext.INSTANCE) return element;
        return new CombinedContext(element, newRest);
    }
}
