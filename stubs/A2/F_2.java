// Short (minified) name for an event that ExoPlayerImpl's release queues for its listeners; the real
// player sends its own events, so this one carries nothing.
package A2;

public final class F_2 {
    public F_2(int kind) {
    }
}
