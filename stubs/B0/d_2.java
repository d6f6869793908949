// Stand-in. Short name for Compose's fling calculator: a is friction, b the deceleration, kept as
// TaggedWrapper names it; only the members it uses.
package B0;

public class d_2 {
    public float a;
    public float b;
}
