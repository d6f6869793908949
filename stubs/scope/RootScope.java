// Koin's root scope, under the name the app's code uses: its qualifier is the one that plain
// module definitions belong to.
package scope;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class RootScope {
    public static final Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();

    private RootScope() {
    }
}
