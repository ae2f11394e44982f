/*
 * Defines the immutable context contract: lookup by key, fold over elements, and removal by key
 * returning a new context. Element is a context of one entry, and ElementOps supplies the shared
 * single-element lookup and removal.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * An immutable set of elements, each looked up by its key, much like a Map&lt;KEY, ELEMENT&gt;.
 */
public interface CoroutineContext {
    <E extends Element> E  get(Key<E> key);
    <R> R fold(R initial,Function2<? super R, ? super Element, ? extends R> operation);
    CoroutineContext minusKey(Key<?> key);


    interface Element extends CoroutineContext{
        Key<?> getKey();
        @Override
        <E extends Element> E get(Key<E> key);

        final class ElementOps {
            public static <E extends Element> E getElementByKey(Element element,Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Keys match by equals through Intrinsics.areEqual; a match is cast unchecked to
                // the requested element type.
                return Intrinsics.areEqual(element.getKey(),key) ? (E) element :null;
            }
            public static CoroutineContext withoutKey(Element element,Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing the element's own key yields the shared empty context; any other key
                // returns the element unchanged.
                return Intrinsics.areEqual(element.getKey(),key) ? EmptyContext.INSTANCE :element;
            }
        }
    }

    interface Key <E extends Element>{
    }
}
