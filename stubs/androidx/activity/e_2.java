// Short (minified) name for Koin's definition registration, kept as the app's code names it: p saves
// the definition in the module under its key, as a factory or a single by its kind.
package androidx.activity;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

public final class e_2 {
    private e_2() {
    }

    public static <T> void p(BeanDefinition<T> definition, Module module, String key, boolean allowOverride) {
        InstanceFactory<T> factory = definition.getKind() == Kind.Factory
                ? new FactoryInstanceFactory<>(definition) : new SingleInstanceFactory<>(definition);
        module.saveMapping(key, factory, allowOverride);
    }
}
