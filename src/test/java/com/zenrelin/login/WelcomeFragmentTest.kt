/*
 * Checks the welcome screen's two buttons in a bare AppCompatActivity with a hand-built
 * NavController. The Koin graph holds the UI and login modules plus the terms and privacy URLs.
 * The test checks the button labels and that both buttons fit inside the laid-out view. It then
 * checks that Create account opens sign-up, and that popping sign-up lands on the dashboard.
 * Finally it enters the login graph again and checks that Log in opens the login screen.
 */
package com.zenrelin.login

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.DialogFragmentNavigator
import com.zenrelin.addresslist.RecordingNavigator
import com.zenrelin.china.R
import com.zenrelin.testing.AppTestKoin
import com.zenrelin.ui.uiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeFragmentTest {

    /**
     * Only the UI and login modules are loaded here, together with the two URL bindings; the test
     * signs no one in.
     */
    private val app = AppTestKoin(uiModule, LoginModules.loginModule, module {
        single(named("TERM_AND_CONDITIONS_URL")) { "https://example.com/terms" }
        single(named("PRIVACY_POLICY_URL")) { "https://example.com/privacy" }
    })

    @After
    fun stop() = app.stop()

    @Test
    fun theWelcomeScreenOpensSignUpAndLogIn() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so AppCompat views inflate with it.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = WelcomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val nav = NavController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(RecordingNavigator())
            navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
            setGraph(R.xml.nav_graph)
            // Entering graph_login starts at the welcome destination, which the buttons navigate
            // from.
            navigate(R.id.graph_login)
        }
        Navigation.setViewNavController(view, nav)
        val signUp = view.requireViewById<TextView>(R.id.btnSignUp)
        val logIn = view.requireViewById<TextView>(R.id.btnLogin)
        assertEquals(listOf("Create account", "Log in"), listOf(signUp.text.toString(), logIn.text.toString()))
        shadowOf(Looper.getMainLooper()).idle()
        // The looper drain runs layout, so top and bottom are real positions, and both buttons
        // must lie within the fragment's height.
        assertTrue(signUp.top >= 0 && logIn.bottom <= view.height)

        signUp.performClick()
        assertEquals(R.id.signUpFragment, nav.currentDestination!!.id)
        // Sign-up took the welcome screen's place: going back returns to the screen that sent the user.
        nav.popBackStack()
        assertEquals(R.id.dashboardFragment, nav.currentDestination!!.id)
        // Enters the login graph again so the Log in button navigates from welcome, not from the
        // dashboard.
        nav.navigate(R.id.graph_login)
        logIn.performClick()
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
    }
}
