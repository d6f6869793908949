// Short (minified) name for one listener entry of ExoPlayer's bandwidth-meter event dispatcher: b
// the listener, c whether it was released.
package R2;

public final class b_2 {
    public Object b;
    public boolean c;
}
