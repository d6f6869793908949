// Stand-in. Short name for Compose's per-index spring animations with a visibility threshold, kept
// as TaggedWrapper names it; only the members it uses.
package O1;

import androidx.compose.animation.core.k_2;

public class c_2 {
    public c_2(float dampingRatio, float stiffness, k_2 visibilityThreshold) {
    }
}
