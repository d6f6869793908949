// Short (minified) name for Glide's request manager (com.bumptech.glide.Glide.with), kept as the
// app's code names it: L(view) starts requests for the view, s(url) loads the url.
package i3;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class a_2 {
    private final RequestManager manager;

    private a_2(RequestManager manager) {
        this.manager = manager;
    }

    public static a_2 L(View view) {
        return new a_2(Glide.with(view));
    }

    public N7.b_2 s(String url) {
        return new N7.b_2(manager.load(url));
    }
}
