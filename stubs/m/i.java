// Stand-in. Short name for appcompat's MenuBuilder.Callback, kept as TaggedWrapper names it; only
// the members it uses.
package m;

import android.view.MenuItem;

public interface i {
    boolean g(k_2 menu, MenuItem item);

    void s(k_2 menu);
}
