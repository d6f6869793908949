// Stand-in. Short names under which TaggedWrapper reads fields of appcompat's Toolbar and
// ActionMenuView and of material's bottom navigation, which keep them to themselves: each reads the
// real field. e2 is the Toolbar's menu host, which this appcompat version does not have.
package app.dispatch

import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

private fun Any.field(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

internal val BottomNavigationView.p: Any?
    get() = field(NavigationBarView::class.java, "selectedListener")

internal val ActionMenuView.Y1: Any?
    get() = field(ActionMenuView::class.java, "mOnMenuItemClickListener")

internal val ActionMenuView.T1: m.i?
    get() = field(ActionMenuView::class.java, "mMenuBuilderCallback") as? m.i

internal val Toolbar.g2: Any?
    get() = field(Toolbar::class.java, "mOnMenuItemClickListener")

internal val Toolbar.e2: ToolbarMenuHost
    get() = ToolbarMenuHost

internal object ToolbarMenuHost {
    fun a(item: MenuItem): Boolean = false
}
