// Stand-in for the OneSignal push SDK's main class (not served here), under the short name the
// app's code uses: R sets the external user id, Q the email, and T tells whether a call must wait
// for the user's privacy consent (never here). It keeps both values in memory.
package com.onesignal;

public final class g1_2 {
    public static String externalUserId = "";
    public static String email;

    private g1_2() {
    }

    public static void R(String externalId) {
        externalUserId = externalId;
    }

    public static void Q(String userEmail) {
        email = userEmail;
    }

    public static boolean T(String methodName) {
        return false;
    }
}
