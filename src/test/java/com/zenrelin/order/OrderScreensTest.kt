/*
 * Robolectric tests of the order list and order detail screens, each hosted in a bare
 * AppCompatActivity's content view. A NavController built on the app's graph is attached to that
 * view, so a fragment's navigation calls land on it and show up as back-stack entries the test can
 * read. The controller is first moved into the shop graph and to the order list. For the detail
 * screen, the test shows the fragment itself and hands it the arguments of the entry the tap
 * pushed.
 */
package com.zenrelin.order

import androidx.navigation.fragment.DialogFragmentNavigator
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.zenrelin.addresslist.RecordingNavigator
import com.zenrelin.china.R
import com.zenrelin.checkout.common.view.SectionButtonView
import com.zenrelin.checkout.common.view.SummaryView
import com.zenrelin.order.detail.OrderDetailFragment
import com.zenrelin.testing.AppTestKoin
import com.zenrelin.ui.view.ToolbarView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderScreensTest {

    /**
     * Koin is started with the order module when the test instance is built, and stop() ends it
     * after each test.
     */
    private val app = AppTestKoin(orderModule)
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val navController = NavController(activity).apply {
        // No fragment navigator is registered, so navigating only moves the back stack; fragments
        // reach the screen only through show().
        navigatorProvider.addNavigator(RecordingNavigator())
        navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        setGraph(R.xml.nav_graph)
        navigate(R.id.graph_shop)
        navigate(R.id.orderListFragment)
        // Attaching the controller to the content view lets any fragment view placed inside it
        // find this controller when it navigates.
        Navigation.setViewNavController(activity.requireViewById(android.R.id.content), this)
    }

    @After
    fun stop() = app.stop()

    /**
     * commitNow runs the replace synchronously, so the fragment's view exists by the time this
     * returns.
     */
    private fun <F : Fragment> show(fragment: F): F {
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theOrderListShowsTheServersOrdersAndATapOpensTheOrdersDetail() {
        // The list loads as a signed-in user here; the second test skips registering and gets the
        // error view instead.
        app.register("ann@example.com")
        val list = show(OrderListFragment()).requireView().requireViewById<RecyclerView>(R.id.rvOrderList)
        // Rows bind asynchronously, so the checks below would see an empty RecyclerView if this
        // wait were left out.
        app.awaitMain { list.childCount == 2 }
        val first = list.getChildAt(0)
        assertEquals("Order #1002", first.requireViewById<TextView>(R.id.txtItemOrderTitle).text.toString())
        assertEquals("$214.92", first.requireViewById<TextView>(R.id.txtItemOrderPrice).text.toString())

        // The tap only pushes the detail destination; the entry's arguments are then copied into a
        // detail fragment the test shows itself.
        first.performClick()
        val entry = navController.currentBackStackEntry!!
        assertEquals(R.id.orderDetailFragment, entry.destination.id)
        val detail = show(OrderDetailFragment().apply { arguments = entry.arguments })
        val products = detail.requireView().requireViewById<RecyclerView>(R.id.rvOrderDetailProducts)
        app.awaitMain { products.childCount == 1 }
        val view = detail.requireView()
        assertEquals("Order #1002", view.requireViewById<ToolbarView>(R.id.toolbarOrderDetail).title.toString())
        // Status, payment method, shipping, total and the first product title are gathered into
        // one list, so a mismatch prints every value at once.
        assertEquals(
            listOf("Shipped", "•••• 4242", "Free", "$214.92", "Ziip device"),
            listOf(
                view.requireViewById<SectionButtonView>(R.id.sbvOrderDetailStatus).description,
                view.requireViewById<SectionButtonView>(R.id.sbvOrderDetailPaymentMethod).description,
                view.requireViewById<SummaryView>(R.id.svOrderDetailShipping).value,
                view.requireViewById<SummaryView>(R.id.svOrderDetailTotal).value,
                products.getChildAt(0).requireViewById<TextView>(R.id.txtItemProductPreviewTitle).text,
            ).map { it.toString() }
        )
    }

    @Test
    fun signedOutTheLoginOpensAndTheListShowsItsError() {
        val fragment = show(OrderListFragment())
        val flipper = fragment.requireView().requireViewById<ViewFlipper>(R.id.vfOrderList)
        app.awaitMain { flipper.currentView.id == R.id.evOrderListError }
        // The check compares the current destination's parent graph with the login graph, so any
        // screen inside that graph passes.
        assertEquals(R.id.graph_login, navController.currentBackStackEntry!!.destination.parent!!.id)
    }
}
