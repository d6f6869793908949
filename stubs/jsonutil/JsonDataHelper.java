// Made-up name for Moshi's com.squareup.moshi.internal.Util, the helpers that generated JSON
// adapters use, kept as the app's adapters name it: hands on to Util.
package jsonutil;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

public final class JsonDataHelper {
    private JsonDataHelper() {
    }

    public static final Class<?> DEFAULT_CONSTRUCTOR_MARKER = Util.DEFAULT_CONSTRUCTOR_MARKER;

    public static JsonDataException unexpectedNull(String propertyName, String jsonName, JsonReader reader) {
        return Util.unexpectedNull(propertyName, jsonName, reader);
    }

    public static JsonDataException missingProperty(String propertyName, String jsonName, JsonReader reader) {
        return Util.missingProperty(propertyName, jsonName, reader);
    }
}
