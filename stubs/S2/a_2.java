// Stand-in. Short name for ExoPlayer's static helpers (Log, Assertions, SntpClient state), kept as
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

    /** Log.e */
    public static void E(String tag, String message, Throwable error) {
        n(tag, message, error);
    }

    /** Assertions.checkState */
    public static void i(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Assertions.checkStateNotNull */
    public static <T> T j(T reference) {
        i(reference != null);
        return reference;
    }
}
