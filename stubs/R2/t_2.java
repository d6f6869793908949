// Stand-in. Short name for ExoPlayer's Loader.Callback, kept as TaggedWrapper names it; only the
// members it uses.
package R2;

import java.io.IOException;

public interface t_2 {
    void r(v_2 loadable, long elapsed, long duration, boolean released);

    void t(v_2 loadable, long elapsed, long duration);

    s_2 v(v_2 loadable, IOException error, int errorCount);
}
