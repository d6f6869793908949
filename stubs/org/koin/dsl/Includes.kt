// Koin 3.2's Module.includes, which the app's modules use, on the Koin 3.1.6 of this build: the
// module takes in the definitions of the given modules, so that loading it loads them too.
package org.koin.dsl

import org.koin.core.module.Module

fun Module.includes(vararg modules: Module) {
    modules.forEach { ModuleDefinitions.copy(it, this) }
}
