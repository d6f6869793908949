// Stand-in. Short name for ExoPlayer's Loader: d is its DONT_RETRY action, kept as TaggedWrapper
// names it; only the members it uses.
package R2;

public final class w {
    public static final s_2 d = new s_2();

    private w() {
    }
}
