// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding artifact is not served here):
// a generated binding class hands out the root view of its layout.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
