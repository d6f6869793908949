// Short (minified) name for ExoPlayer's DefaultBandwidthMeter as SimpleExoPlayer's release reaches
// into it: b.d is its event dispatcher's listeners (R2.b_2).
package R2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class m_2 {
    public final Dispatcher b = new Dispatcher();

    public static final class Dispatcher {
        public final Object d = new CopyOnWriteArrayList<b_2>();
    }
}
