// Stand-in. Short name for Compose's VectorizedSpringSpec: c holds its per-index animations, kept
// as TaggedWrapper names it; only the members it uses.
package n1;

import androidx.compose.animation.core.k_2;

public class h_2 {
    public Object c;

    public long l(k_2 initialValue, k_2 targetValue, k_2 initialVelocity) {
        throw new UnsupportedOperationException("stand-in");
    }

    public k_2 o(k_2 initialValue, k_2 targetValue, k_2 initialVelocity) {
        throw new UnsupportedOperationException("stand-in");
    }

    public k_2 p(long time, k_2 initialValue, k_2 targetValue, k_2 initialVelocity) {
        throw new UnsupportedOperationException("stand-in");
    }

    public k_2 q(long time, k_2 initialValue, k_2 targetValue, k_2 initialVelocity) {
        throw new UnsupportedOperationException("stand-in");
    }
}
