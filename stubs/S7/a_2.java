// Stand-in. Short name for RxJava's Function, kept as TaggedWrapper names it; only the members it
// uses.
package S7;

public interface a_2 {
    Object apply(Object o);
}
