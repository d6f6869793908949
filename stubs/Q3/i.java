// Stand-in. Short name for material BottomSheetDialog's edge-to-edge callback, kept as
// TaggedWrapper names it; only the members it uses.
package Q3;

import android.view.View;

public class i {
    public i(View bottomSheet, app.util.E0_2 insets) {
    }
}
