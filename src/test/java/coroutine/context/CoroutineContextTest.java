/*
 * Exercises the coroutine context types through small test elements. Name, Job and Marker each
 * carry their own key, and SubName shares Name's key. names() folds a context into simple class
 * names in the order fold visits them, so its string checks both membership and nesting order.
 */
package coroutine.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * Combining, looking up, removing and folding context elements.
 */
public class CoroutineContextTest {
    static class Name extends AbstractContextElement {
        static final CoroutineContext.Key<Name> KEY = new CoroutineContext.Key<Name>() { };
        final String value;

        Name(String value) {
            super(KEY);
            this.value = value;
        }
    }

    static final class Job extends AbstractContextElement {
        static final CoroutineContext.Key<Job> KEY = new CoroutineContext.Key<Job>() { };

        Job() {
            super(KEY);
        }
    }

    static final class Marker extends AbstractContextElement implements MarkerElement {
        Marker() {
            super(MarkerKey.INSTANCE);
        }
    }

    /**
     * Extends Name, so it is found under Name.KEY; the derived-key test relies on this.
     */
    static final class SubName extends Name {
        SubName() {
            super("sub");
        }
    }

    private static String names(CoroutineContext context) {
        return context.fold("", (names, element) -> names + element.getClass().getSimpleName() + " ");
    }

    @Test
    public void combinedContextGetsRemovesAndFolds() {
        Name name = new Name("a");
        Job job = new Job();
        // Adding the empty context returns the element itself, not a wrapper.
        assertSame(name, name.plus(EmptyContext.INSTANCE));
        CoroutineContext both = name.plus(job);
        assertSame(name, both.get(Name.KEY));
        assertSame(job, both.get(Job.KEY));
        assertNull(both.get(MarkerElement.MarkerKey.INSTANCE));
        assertEquals("Name Job ", names(both));
        // Removing one key of two leaves the other element itself. Removing a key that is not
        // present returns the same context instance, and removing a lone element's own key gives
        // the empty context.
        assertSame(name, both.minusKey(Job.KEY));
        assertSame(job, both.minusKey(Name.KEY));
        assertSame(both, both.minusKey(MarkerElement.MarkerKey.INSTANCE));
        assertSame(EmptyContext.INSTANCE, name.minusKey(Name.KEY));
        assertEquals("", names(EmptyContext.INSTANCE));
    }

    @Test
    public void combiningReplacesADuplicateKeyAndKeepsTheMarkerOutermost() {
        Name second = new Name("b");
        // A second Name replaces the first: the old one is dropped, and the new one ends up after
        // Job in fold order.
        CoroutineContext replaced = CombineOp.INSTANCE.invoke(new Name("a").plus(new Job()), second);
        assertSame(second, replaced.get(Name.KEY));
        assertEquals("Job Name ", names(replaced));

        Marker marker = new Marker();
        // Marker stays the outermost element: plus keeps it as element, and combining another Name
        // puts that Name under it while fold still lists the Marker last.
        CombinedContext markerFirst = (CombinedContext) marker.plus(new Job());
        assertSame(marker, markerFirst.element);
        CombinedContext three = (CombinedContext) CombineOp.INSTANCE.invoke(markerFirst, second);
        assertSame(marker, three.element);
        assertSame(second, ((CombinedContext) three.rest).element);
        assertEquals("Job Name Marker ", names(three));
    }

    @Test
    public void derivedKeysReachTheirTopKeyAndCastSafely() {
        // safeCast narrows to SubName or returns null. topKey follows the base chain, so the key
        // built on sub still reaches Name.KEY.
        ContextKey<Name, SubName> sub = new ContextKey<Name, SubName>(Name.KEY, e -> e instanceof SubName ? (SubName) e : null) { };
        ContextKey<SubName, SubName> subOfSub = new ContextKey<SubName, SubName>(sub, e -> null) { };
        assertSame(Name.KEY, sub.topKey);
        assertSame(Name.KEY, subOfSub.topKey);
        SubName element = new SubName();
        assertSame(element, sub.safeCast.invoke(element));
        assertNull(sub.safeCast.invoke(new Name("a")));
    }
}
