// Short (minified) name for ExoPlayer's DefaultHttpDataSource.Factory, kept as the app's code names
// it: e is the user agent; the int is not used.
package L;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import java.util.Map;

public final class b_2 implements HttpDataSource.Factory {
    public String e;
    private final DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();

    public b_2(int unused) {
    }

    @Override
    public HttpDataSource createDataSource() {
        return factory.setUserAgent(e).createDataSource();
    }

    @Override
    public HttpDataSource.Factory setDefaultRequestProperties(Map<String, String> properties) {
        factory.setDefaultRequestProperties(properties);
        return this;
    }
}
