// Short (minified) name for androidx.core.math.MathUtils, kept as the app's code names it: g clamps.
package u4;

import androidx.core.math.MathUtils;

public final class b_2 {
    private b_2() {
    }

    public static float g(float value, float min, float max) {
        return MathUtils.clamp(value, min, max);
    }
}
