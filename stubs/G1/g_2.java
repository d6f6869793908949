// Short (minified) name for Glide's DrawableTransitionOptions, kept as the app's code names it:
// a drawable transition that leaves the image as it loads.
package G1;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

public final class g_2 extends TransitionOptions<g_2, Drawable> {
}
