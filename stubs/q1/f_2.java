// Stand-in. Short name for ExoPlayer DASH's time-offset callback holder, kept as TaggedWrapper
// names it; only the members it uses.
package q1;

public class f_2 {
    public Object d;

    public void W() {
        throw new UnsupportedOperationException("stand-in");
    }
}
