// Stand-in. Short name for Compose's fling friction: a is the platform's scroll friction, kept as
// TaggedWrapper names it; only the members it uses.
package androidx.compose.animation;

import android.view.ViewConfiguration;

public final class g_2 {
    public static final float a = ViewConfiguration.getScrollFriction();

    private g_2() {
    }
}
