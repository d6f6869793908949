// Stand-in. Short name for Compose's Animations (one animation per vector index), kept as
// TaggedWrapper names it; only the members it uses.
package androidx.compose.animation.core;

public interface V_2 {
    v_2 get(int index);
}
