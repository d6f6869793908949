// Short (minified) name for the holder of one listener in ExoPlayer's ListenerSet, kept as the app's
// code names it: a the listener, b its event flags (h builds them), c whether events are pending,
// d whether it was released.
package S2;

public final class i {
    public Object a;
    public final Flags b = new Flags();
    public boolean c;
    public boolean d;

    public static final class Flags {
        public Object h() {
            return null;
        }
    }
}
