// Short (minified) name for ExoPlayer's DefaultTrackSelector, kept as the app's code names it: d
// holds its parameters (f_2), g sets them.
package P2;

import android.content.Context;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import java.util.concurrent.atomic.AtomicReference;

public final class k_2 extends DefaultTrackSelector {
    public final AtomicReference<f_2> d;

    public k_2(Context context) {
        super(context);
        d = new AtomicReference<>(new f_2(getParameters()));
    }

    /** setParameters */
    public void g(f_2 parameters) {
        d.set(parameters);
        setParameters(parameters.a);
    }
}
