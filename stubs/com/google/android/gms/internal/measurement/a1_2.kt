// Short (minified) names for Koin's DSL helpers, kept as the app's code names them: G0 is module { },
// u0 is indexKey, L0 is named.
package com.google.android.gms.internal.measurement

import kotlin.reflect.KClass
import org.koin.core.definition.indexKey
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

object a1_2 {
    @JvmStatic
    fun G0(declaration: Module.() -> Unit): Module = module(moduleDeclaration = declaration)

    @JvmStatic
    fun u0(type: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String = indexKey(type, qualifier, scopeQualifier)

    @JvmStatic
    fun L0(name: String): Qualifier = named(name)
}
