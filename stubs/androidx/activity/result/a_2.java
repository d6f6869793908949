// Stand-in. Short name for androidx.activity's ActivityResultCallback, kept as TaggedWrapper names
// it; only the members it uses.
package androidx.activity.result;

public interface a_2 {
    void e(Object result);
}
