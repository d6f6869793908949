// Short (minified) name for androidx.viewbinding.ViewBindings, kept as the login bindings name it:
// w(rootView, id) finds a view by id among the children of a binding's root.
package J4;

import android.view.View;

import views.ViewFinder;

public final class m0_2 {
    private m0_2() {
    }

    public static <T extends View> T w(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }
}
