// Stand-in. Short name for a window-insets listener (androidx.core OnApplyWindowInsetsListener),
// kept as TaggedWrapper names it; only the members it uses.
package app.util;

import android.view.View;

public interface v_2 {
    E0_2 h(View view, E0_2 insets);
}
