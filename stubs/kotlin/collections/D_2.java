// Short (minified) name for Kotlin's MapsKt, kept as FeatureFlags names it: i0 is mapOf.
package kotlin.collections;

import java.util.Map;
import kotlin.Pair;

public final class D_2 {
    private D_2() {
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> i0(Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.mapOf(pairs);
    }
}
