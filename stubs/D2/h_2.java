// Stand-in. Short name for ExoPlayer's DashMediaSource, kept as TaggedWrapper names it; only the
// members it uses.
package D2;

public class h_2 {
    public void s(boolean scheduleRefresh) {
        throw new UnsupportedOperationException("stand-in");
    }
}
