// Stand-in. Short name for material's BottomSheetDialog: p.P are its sheet callbacks, Y its edge-
// to-edge callback, kept as TaggedWrapper names it; only the members it uses.
package Q3;

import android.view.View;
import java.util.ArrayList;

public class j_2 {
    public Object Y;
    public View t;
    public final Sheet p = new Sheet();

    public static class Sheet {
        public final ArrayList<Object> P = new ArrayList<>();
    }
}
