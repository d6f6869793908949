package fragmentresult

import android.os.Bundle

/**
 * A fragment result with no value: the key it is sent under, the bundle made for it and what is
 * read back from that bundle.
 */
interface FragmentResultHandler {
    val key: String
    val prepareResult: (Unit) -> Bundle
    val parseResult: (Bundle) -> Unit
}
