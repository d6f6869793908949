// Stand-in. Short name for gson's ReflectionHelper: hands on to it, kept as TaggedWrapper names it;
// only the members it uses.
package u5;

import com.google.gson.internal.reflect.ReflectionHelper;
import java.lang.reflect.Constructor;

public final class c_2 {
    private c_2() {
    }

    public static String b(Constructor<?> constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}
