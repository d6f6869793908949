// Short (minified) name for libphonenumber's CountryCodeToRegionCodeMap, kept as the app's code
// names it.
package com.google.android.gms.internal.measurement;

import com.google.i18n.phonenumbers.CountryCodeToRegionCodeMap;
import java.util.List;
import java.util.Map;

public final class g4_2 {
    private g4_2() {
    }

    public static Map<Integer, List<String>> y() {
        return CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap();
    }
}
