// Stand-in. Short name for a Play services result callback, kept as TaggedWrapper names it; only
// the members it uses.
package Z8;

public interface k_2 {
    void a(int code);

    void f();
}
