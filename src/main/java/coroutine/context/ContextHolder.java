package coroutine.context;

/**
 * Implemented by objects that carry a coroutine context.
 */
public  interface ContextHolder<T> {

    /**
     * The context associated with this object.
     */
    CoroutineContext getContext();

}
