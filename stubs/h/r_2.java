// Short (minified) name for a static helper of androidx.appcompat.app.AppCompatDelegate, kept as
// the app's code names it: l() keeps the app in its light theme when the system is in night mode.
package h;

import androidx.appcompat.app.AppCompatDelegate;

public final class r_2 {
    private r_2() {
    }

    public static void l() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
