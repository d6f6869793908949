// Short (minified) name for the app's libphonenumber MetadataLoader over the assets, kept as the
// app's code names it: reads a metadata file from the assets, else from the library's own copy.
package ll;

import android.content.res.AssetManager;
import com.google.i18n.phonenumbers.MetadataLoader;
import java.io.IOException;
import java.io.InputStream;

public class a_2 implements MetadataLoader {
    private final AssetManager assets;

    public a_2(AssetManager assets) {
        this.assets = assets;
    }

    @Override
    public InputStream loadMetadata(String metadataFileName) {
        try {
            return assets.open(metadataFileName.substring(1));
        } catch (IOException e) {
            return MetadataLoader.class.getResourceAsStream(metadataFileName);
        }
    }
}
