// Short (minified) name for ExoPlayer's Util, kept as the app's code names it: a is the SDK level,
// e the device's debug text, f constrainValue.
package S2;

import android.os.Build;

public final class v_2 {
    public static final int a = Build.VERSION.SDK_INT;
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a;

    private v_2() {
    }

    public static float f(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
