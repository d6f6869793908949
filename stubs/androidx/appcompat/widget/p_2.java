// Stand-in. Short name for an appcompat widget callback, kept as TaggedWrapper names it; only the
// members it uses.
package androidx.appcompat.widget;

public interface p_2 {
    boolean b();
}
