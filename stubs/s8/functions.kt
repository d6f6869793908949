// Stand-in. Short names for Kotlin's function types, kept as TaggedWrapper names them.
package s8

import android.view.View

typealias n_2 = (View, Boolean) -> Unit

typealias k_2 = (Any?) -> Unit
