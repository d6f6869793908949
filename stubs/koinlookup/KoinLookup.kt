// Made-up name for Koin's lookup from a KoinComponent, kept as the app's code names it: koinOf(c)
// is c.getKoin(), and the minified chain koinOf(c).a.d.b(qualifier, parameters, clazz) gets the
// instance of clazz from the root scope (Koin.get(clazz, qualifier, parameters)).
package koinlookup

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

object KoinLookup {
    fun koinOf(component: KoinComponent) = KoinRef(component.getKoin())

    class KoinRef(koin: Koin) {
        val a = ScopeRegistryRef(koin)
    }

    class ScopeRegistryRef(koin: Koin) {
        val d = RootScopeRef(koin)
    }

    class RootScopeRef(private val koin: Koin) {
        fun b(qualifier: Qualifier?, parameters: ParametersDefinition?, clazz: KClass<*>): Any? =
            koin.get(clazz, qualifier, parameters)
    }
}
