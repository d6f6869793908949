// Stand-in. Short name for Compose's FloatSpringSpec, kept as TaggedWrapper names it; only the
// members it uses.
package androidx.compose.animation.core;

public class w implements v_2 {
    public w(float dampingRatio, float stiffness, float visibilityThreshold) {
    }
}
