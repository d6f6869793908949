// Short (minified) name for a compiler-made lambda class of Firebase Remote Config, kept as
// BaseApplication names it: case 2 stores the given settings' minimum fetch interval in the remote
// config's metadata preferences.
package I4

import java.util.concurrent.Callable
import l5.b_2
import l5.d_2

class p_2(private val case: Int, private val remoteConfig: b_2, private val settings: d_2) : Callable<Void?> {
    override fun call(): Void? {
        remoteConfig.f.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit()
        return null
    }
}
