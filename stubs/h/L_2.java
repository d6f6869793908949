// Stand-in. Short name for appcompat's ToolbarActionBar: b.c is its window callback, kept as
// TaggedWrapper names it; only the members it uses.
package h;

import android.view.Window;

public class L_2 {
    public Holder b;

    public static class Holder {
        public Window.Callback c;
    }
}
