// Stand-in. Short name for ExoPlayer's Loader.LoadErrorAction, kept as TaggedWrapper names it; only
// the members it uses.
package R2;

public final class s_2 {
}
