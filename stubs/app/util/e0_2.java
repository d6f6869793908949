// Short (minified) name for a library's view helper, kept as the app's code names it: J(child,
// parent) moves the child into the parent, taking it out of the parent it is in.
package app.util;

import android.view.ViewGroup;
import android.view.View;

public final class e0_2 {
    private e0_2() {
    }

    public static void J(View child, ViewGroup parent) {
        if (child.getParent() == parent) {
            return;
        }
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        parent.addView(child);
    }
}
