// Stand-in. Short name for androidx.core WindowInsetsCompat, kept as TaggedWrapper names it; only
// the members it uses.
package app.util;

public class E0_2 {
}
