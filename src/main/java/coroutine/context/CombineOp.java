package coroutine.context;

import g6.p_2;
import h6.d_2;
import h6.e_2;

/**
 * Shared function that adds one element to an accumulated context.
 */
public final class CombineOp extends e_2 implements p_2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {

    /**
     * Stateless, so one shared instance serves every combine.
     */
    public final static CombineOp INSTANCE = new CombineOp();

    @Override
    public final CoroutineContext b(CoroutineContext acc, CoroutineContext.Element element) {
        d_2.d(acc, "acc");
        d_2.d(element, "element");
        // Removing the key first makes a duplicate key be replaced by the incoming element instead
        // of appearing twice.
        CoroutineContext minusKey = acc.minusKey(element.getKey());
        if (minusKey == EmptyContext.INSTANCE) return element;
        // keep the marker element at the top level of the combined context
        int initialIndex = MarkerElement.initialIndex;
        CoroutineContext.Key<MarkerElement> markerKey = MarkerElement.MarkerKey.INSTANCE;
        CoroutineContext.Element marker = minusKey.get(markerKey);
        // With no marker present the new element is simply pushed on the left of the rest.
        if (marker == null) return new CombinedContext(element, minusKey);

        CoroutineContext left = minusKey.minusKey(markerKey);
        // Marker was the only remaining element, so the result holds just the marker and the new
        // element.
        if (left == EmptyContext.INSTANCE) return new CombinedContext(marker, element);
        // The marker is pulled out and placed outermost, with the new element ahead of the rest.
        return new CombinedContext(marker, new CombinedContext(element, left));
    }
}
