// Made-up name for Mixpanel's log (com.mixpanel.android.util.MPLog), kept as the app's code names
// it: warn is MPLog.w, e is MPLog.e.
package logging;

public final class MPLog {
    private MPLog() {
    }

    public static void warn(String tag, String message) {
        com.mixpanel.android.util.MPLog.w(tag, message);
    }

    public static void e(String tag, String message) {
        com.mixpanel.android.util.MPLog.e(tag, message);
    }
}
