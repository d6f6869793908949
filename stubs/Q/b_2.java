// Stand-in. Short name for Compose's Density, kept as TaggedWrapper names it; only the members it
// uses.
package Q;

public interface b_2 {
    float getDensity();
}
