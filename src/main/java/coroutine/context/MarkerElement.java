package coroutine.context;

/**
 * Element that combining contexts always moves to the top level of the combined context.
 */
public interface MarkerElement extends CoroutineContext.Element{
    int initialIndex = 0;
    /**
     * Single shared key; lookups compare keys, so only INSTANCE finds the marker.
     */
    final class MarkerKey implements CoroutineContext.Key<MarkerElement>{
      public static final MarkerKey INSTANCE = new MarkerKey();
    }
}
