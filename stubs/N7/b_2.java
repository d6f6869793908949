// Short (minified) name for Glide's RequestBuilder, kept as the app's code names it: n() center
// crops, u(options) sets the transition, F(view) loads into the image view.
package N7;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;

public final class b_2 {
    private final RequestBuilder<Drawable> builder;

    public b_2(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public b_2 n() {
        return new b_2(builder.centerCrop());
    }

    public b_2 u(TransitionOptions<?, ? super Drawable> options) {
        return new b_2(builder.transition(options));
    }

    public void F(ImageView view) {
        builder.into(view);
    }
}
