// Short (minified) name for Koin's platform tools, kept as BaseApplication names it: t gives the
// Koin that the app started (the global context) to a Koin component.
package i3

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object a_2 {
    @JvmStatic
    fun t(component: Any): Koin = GlobalContext.get()
}
