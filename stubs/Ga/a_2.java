// Stand-in. Short name for BouncyCastle's X25519Field (field arithmetic mod 2^255 - 19), kept as
// TaggedWrapper names it; only the members it uses.
package Ga;

/**
 * Every method here throws UnsupportedOperationException, where the library's field routines write
 * their results into the given int arrays.
 */
public final class a_2 {
    private a_2() {
    }

    public static void m(int bOff, int zOff, byte[] b, int[] z) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void s(int zOff, int bOff, byte[] b, int[] z) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void h(int xOff, int zOff, int[] x, int[] z) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void a(int[] x, int[] y, int[] z) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void c(int[] x, int[] y, int[] zp, int[] zm) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void C(int[] x, int[] z) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void D(int[] x, int[] y, int[] z) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void F(int[] z) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void j(int swap, int[] a, int[] b) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void L(int[] x, int[] z) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void O(int[] x, int[] y, int[] z) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void x(int[] x, int[] z) {
        throw new UnsupportedOperationException("stand-in");
    }
}
