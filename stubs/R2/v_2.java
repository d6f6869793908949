// Stand-in. Short name for ExoPlayer's Loader.Loadable, kept as TaggedWrapper names it; only the
// members it uses.
package R2;

public interface v_2 {
}
