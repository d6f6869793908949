// Stand-in. Short name for RxJava's ObservableEmitter, kept as TaggedWrapper names it; only the
// members it uses.
package A7;

public interface a_2 {
    void d(Object value);
}
