// Short (minified) name for DefaultTrackSelector.Parameters, kept as the app's code names it: made
// from its builder g_2.
package P2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class f_2 {
    public final DefaultTrackSelector.Parameters a;

    f_2(DefaultTrackSelector.Parameters parameters) {
        a = parameters;
    }

    public f_2(g_2 builder) {
        a = builder.build();
    }
}
