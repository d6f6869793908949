// Stand-in. Short name for RxJava's ObservableOnSubscribe, kept as TaggedWrapper names it; only the
// members it uses.
package a8;

public interface d_2 {
    void i(A7.a_2 emitter);
}
