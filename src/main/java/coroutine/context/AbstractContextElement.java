/*
 * Base for a context that holds exactly one element, keyed by the key given at construction.
 * Lookup and removal match only that key, fold visits just this element, and plus merges another
 * context in through CombineOp.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements CoroutineContext.Element {

    private final CoroutineContext.Key<?> key;

    public AbstractContextElement(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return key;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return ElementOps.getElementByKey(this, key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return ElementOps.withoutKey(this, key);
    }

    public CoroutineContext plus(CoroutineContext context) {
       Intrinsics.checkNotNullParameter(context, "context");
       // Adding the empty context returns this unchanged; otherwise each element of the argument
       // is folded onto this, so an argument element with the same key replaces this one.
       return context == EmptyContext.INSTANCE ? this : context.fold(this, CombineOp.INSTANCE);
    }
}
