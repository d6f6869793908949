// Stand-in. Short name for Compose's FloatAnimationSpec, kept as TaggedWrapper names it; only the
// members it uses.
package androidx.compose.animation.core;

public interface v_2 {
}
