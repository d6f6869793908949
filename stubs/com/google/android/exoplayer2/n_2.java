// Short (minified) name for a library supplier (here of ExoPlayer.Builder's track selector), kept as
// the app's code names it: it hands back the value it was made with; the kind is not used.
package com.google.android.exoplayer2;

public final class n_2 {
    private final Object value;

    public n_2(int kind, Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
