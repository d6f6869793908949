// Stand-in. Short name for a Play services lock holder, kept as TaggedWrapper names it; only the
// members it uses.
package b3;

public interface M_2 {
    void lock();

    void unlock();
}
