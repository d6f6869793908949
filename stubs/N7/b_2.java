// Short (minified) name for a Glide request, kept as the app's code names it: s(url) loads the url
// through the request manager, n() center crops, u(options) sets the transition, F(view) loads into
// the image view.
package N7;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

public final class b_2 {
    private final RequestManager manager;
    private final RequestBuilder<Drawable> builder;

    public b_2(RequestManager manager) {
        this(manager, null);
    }

    private b_2(RequestManager manager, RequestBuilder<Drawable> builder) {
        this.manager = manager;
        this.builder = builder;
    }

    public b_2 s(String url) {
        return new b_2(manager, manager.load(url));
    }

    public b_2 n() {
        return new b_2(manager, builder.centerCrop());
    }

    public b_2 u(TransitionOptions<?, ? super Drawable> options) {
        return new b_2(manager, builder.transition(options));
    }

    public void F(ImageView view) {
        builder.into(view);
    }
}
