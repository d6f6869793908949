// Short (minified) name for Firebase Remote Config's FirebaseRemoteConfig, kept as the app's code
// names it; hands on to the FirebaseRemoteConfig stand-in. a() is the shop flag
// (is_shop_functionality_available) that the settings screen reads.
package l5;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 getInstance() {
        return INSTANCE;
    }

    public boolean a() {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_shop_functionality_available");
    }
}
