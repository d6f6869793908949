// Short (minified) name that the app's code uses for two library pieces: Koin's platform tools, as
// BaseApplication names it (t gives the Koin that the app started, the global context, to a Koin
// component), and Glide's request manager (L(view) starts Glide's requests for the view).
package i3

import android.view.View
import com.bumptech.glide.Glide
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object a_2 {
    @JvmStatic
    fun t(component: Any): Koin = GlobalContext.get()

    @JvmStatic
    fun L(view: View): N7.b_2 = N7.b_2(Glide.with(view))
}
