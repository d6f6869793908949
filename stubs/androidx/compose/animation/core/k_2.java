// Stand-in. Short name for Compose's AnimationVector, kept as TaggedWrapper names it; only the
// members it uses.
package androidx.compose.animation.core;

public class k_2 {
}
