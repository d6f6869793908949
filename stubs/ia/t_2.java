// Stand-in. Short name for BouncyCastle's RawAgreement, which TaggedWrapper names
// org.bouncycastle.crypto.t_2: that package is sealed by the signed BouncyCastle jar on the test
// class path, so it lives here beside its parameters. Only the members TaggedWrapper uses.
package ia;

public interface t_2 {
    void B(b_2 parameters);

    void D(b_2 parameters, byte[] output);

    int P();
}
