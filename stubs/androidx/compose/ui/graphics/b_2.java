// Stand-in. Short name for Compose's Android paint holder, kept as TaggedWrapper names it; only the
// members it uses.
package androidx.compose.ui.graphics;

public class b_2 {
}
