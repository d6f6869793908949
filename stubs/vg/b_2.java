// Short (minified) name for libphonenumber's MetadataSourceImpl, kept as the app's code names it:
// the metadata source that a MetadataLoader feeds.
package vg;

import com.google.i18n.phonenumbers.MetadataLoader;

public class b_2 {
    final MetadataLoader loader;

    public b_2(MetadataLoader loader) {
        this.loader = loader;
    }
}
