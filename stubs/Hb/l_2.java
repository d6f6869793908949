// Short (minified) name for a library click listener that wraps another one, kept as the app's
// code names it: each click is handed on to the wrapped listener.
package Hb;

import android.view.View;

public final class l_2 implements View.OnClickListener {
    private final View.OnClickListener listener;

    public l_2(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
