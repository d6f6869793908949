// Short (minified) name for ExoPlayer's DefaultLoadErrorHandlingPolicy, kept as the app's code names
// it; the int is not used.
package Y4;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class e_2 extends DefaultLoadErrorHandlingPolicy {
    public e_2(int unused) {
        super();
    }
}
