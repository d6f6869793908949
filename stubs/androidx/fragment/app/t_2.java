// Short (minified) name the app's BLE provider uses for Kotlin's inlined String.format followed by
// UUID.fromString (the format template filled with the given arguments).
package androidx.fragment.app;

import java.util.Arrays;
import java.util.UUID;

public final class t_2 {
    private t_2() {
    }

    public static UUID A(Object[] args, int count, String format) {
        return UUID.fromString(String.format(format, Arrays.copyOf(args, count)));
    }
}
