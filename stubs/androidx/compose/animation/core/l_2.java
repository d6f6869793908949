// Stand-in. Short name for Compose's VectorizedAnimationSpec, kept as TaggedWrapper names it; only
// the members it uses.
package androidx.compose.animation.core;

public interface l_2 {
    long l(k_2 initialValue, k_2 targetValue, k_2 initialVelocity);

    k_2 o(k_2 initialValue, k_2 targetValue, k_2 initialVelocity);

    k_2 p(long time, k_2 initialValue, k_2 targetValue, k_2 initialVelocity);

    k_2 q(long time, k_2 initialValue, k_2 targetValue, k_2 initialVelocity);
}
