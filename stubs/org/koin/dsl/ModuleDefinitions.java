// Helper of the Module.includes back-port (Includes.kt): Koin 3.1.6 keeps a module's definitions
// in members that are internal to Kotlin callers.
package org.koin.dsl;

import org.koin.core.module.Module;

final class ModuleDefinitions {
    private ModuleDefinitions() {
    }

    static void copy(Module from, Module to) {
        from.getMappings().forEach((key, factory) -> to.saveMapping(key, factory, true));
        to.getEagerInstances().addAll(from.getEagerInstances());
    }
}
