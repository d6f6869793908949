// Stand-in. Short name for a library's static argument check, kept as TaggedWrapper names it; only
// the members it uses.
package android.support.v4.media.session;

public final class a_2 {
    private a_2() {
    }

    public static void z(Object value) {
        throw new UnsupportedOperationException("stand-in");
    }
}
