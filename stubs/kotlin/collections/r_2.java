// Short (minified) name for Kotlin's CollectionsKt, kept as the app's list adapter names it:
// g1 is filterNotNull, a null list giving an empty one.
package kotlin.collections;

import java.util.List;

public final class r_2 {
    private r_2() {
    }

    public static <T> List<T> g1(Iterable<? extends T> items) {
        return items == null ? CollectionsKt.<T>emptyList() : CollectionsKt.filterNotNull(items);
    }
}
