// Made-up name for moshi-kotlin's KotlinJsonAdapterFactory, kept as the app's code names it: the
// last factory of the Moshi builder, reading Kotlin classes by reflection (a class's generated
// adapter first, when it has one). Hands on to the real factory.
package jsonadapter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class CustomJsonAdapterFactory implements JsonAdapter.Factory {
    private final JsonAdapter.Factory factory = new KotlinJsonAdapterFactory();

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        return factory.create(type, annotations, moshi);
    }
}
