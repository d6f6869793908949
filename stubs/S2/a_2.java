// Stand-in. Short name for ExoPlayer's static helpers (Log, SntpClient state), kept as
// TaggedWrapper names it; only the members it uses.
package S2;

public final class a_2 {
    public static final Object h = new Object();
    public static boolean i;

    private a_2() {
    }

    public static void n(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }
}
