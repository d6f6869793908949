// Stand-in. Short name for Compose's State, kept as TaggedWrapper names it; only the members it
// uses.
package androidx.compose.runtime;

public interface m0_2 {
    Object getValue();
}
