// Stand-in. Short name for appcompat's MenuBuilder, kept as TaggedWrapper names it; only the
// members it uses.
package m;

public class k_2 {
}
