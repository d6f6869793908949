// Stand-in. Short name for RxJava's BiFunction, kept as TaggedWrapper names it; only the members it
// uses.
package a8;

public interface b_2 {
    Object i(Object x, Object y);
}
