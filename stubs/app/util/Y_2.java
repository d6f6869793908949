// Short (minified) name for androidx.viewbinding.ViewBindings, kept as the app's code names it:
// s(root, id) finds a view by id below the root.
package app.util;

import android.view.View;

import views.ViewFinder;

public final class Y_2 {
    private Y_2() {
    }

    public static View s(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }
}
