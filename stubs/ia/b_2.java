// Stand-in. Short name for BouncyCastle's CipherParameters, kept as TaggedWrapper names it; only
// the members it uses.
package ia;

public interface b_2 {
}
