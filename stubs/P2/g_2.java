// Short (minified) name for DefaultTrackSelector.Parameters.Builder, kept as the app's code names
// it: d takes the text preferences from the system's captioning settings, t selects text tracks of
// undetermined language, a takes all of other parameters.
package P2;

import android.content.Context;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class g_2 {
    private DefaultTrackSelector.Parameters.Builder builder;
    public boolean t;

    public g_2(f_2 parameters) {
        a(parameters);
    }

    public g_2 d(Context context) {
        builder.setPreferredTextLanguageAndRoleFlagsToCaptioningManagerSettings(context);
        return this;
    }

    public g_2 a(f_2 parameters) {
        builder = parameters.a.buildUpon();
        t = parameters.a.selectUndeterminedTextLanguage;
        return this;
    }

    DefaultTrackSelector.Parameters build() {
        return builder.setSelectUndeterminedTextLanguage(t).build();
    }
}
