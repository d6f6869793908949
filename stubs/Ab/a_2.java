// Stand-in. Short name for a library counter, kept as TaggedWrapper names it; only the members it
// uses.
package Ab;

public class a_2 {
    public a_2(int capacity) {
    }

    public void d(int count) {
        throw new UnsupportedOperationException("stand-in");
    }
}
