// Stand-in. Short name for BouncyCastle's X25519PublicKeyParameters: d holds the key, kept as
// TaggedWrapper names it; only the members it uses.
package ia;

public class d0_2 implements b_2 {
    public final byte[] d = new byte[32];
}
