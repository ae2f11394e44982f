/*
 * Merges one element into an accumulated context, as the fold step when contexts are added. Any
 * element with the same key is dropped first, so the newer one wins.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared function that adds one element to an accumulated context.
 */
public final class CombineOp extends Lambda<CoroutineContext> implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {

    public final static CombineOp INSTANCE = new CombineOp();

    private CombineOp() {
        super(2);
    }

    @Override
    public final CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(element, "element");
        // Example: acc holds A and marker M, element is B; removed still holds A and M, the marker
        // is found, left is A, and the result is M wrapping B, then A.
        CoroutineContext removed = acc.minusKey(element.getKey());
        if (removed == EmptyContext.INSTANCE) return element;
        // keep the marker element at the top level of the combined context
        CoroutineContext.Key<MarkerElement> markerKey = MarkerElement.MarkerKey.INSTANCE;
        CoroutineContext.Element marker = removed.get(markerKey);
        // If the element is itself a new marker, the old marker was removed above, so this branch
        // runs and still puts the new marker in the top position.
        if (marker == null) return new CombinedContext(element, removed);

        CoroutineContext left = removed.minusKey(markerKey);
        if (left == EmptyContext.INSTANCE) return new CombinedContext(marker, element);
        return new CombinedContext(marker, new CombinedContext(element, left));
    }
}
