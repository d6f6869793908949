// Short (minified) name for libphonenumber's PhoneNumberUtil constructor, kept as the app's code
// names it: hands on to PhoneNumberUtil.createInstance, which takes the same country code map.
package vg;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import java.util.List;
import java.util.Map;

public class c_2 {
    public final PhoneNumberUtil phoneNumberUtil;

    public c_2(b_2 metadataSource, Map<Integer, List<String>> countryCallingCodeToRegionCodeMap) {
        phoneNumberUtil = PhoneNumberUtil.createInstance(metadataSource.loader);
    }
}
