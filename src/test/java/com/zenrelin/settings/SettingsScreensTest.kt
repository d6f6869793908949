/*
 * Robolectric tests of the settings screens. Most tests go through launch(), which builds a fresh
 * AppCompatActivity and a NavController moved into the settings graph and along the given action
 * ids. It then adds the fragment by hand with the controller set on its view, so a test checks a
 * tap by reading the current destination. The FAQ test uses a real NavHostFragment instead, so
 * fragments swap and back presses pop them. Two users are registered and the walkthrough is marked
 * complete before each test, and Koin is stopped after each one.
 */
package com.zenrelin.settings

import androidx.navigation.fragment.DialogFragmentNavigator
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.zenrelin.addresslist.RecordingNavigator
import com.zenrelin.china.R
import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.ftue.FtueKoinModule
import com.zenrelin.settings.editEmail.NewEmailFragment
import com.zenrelin.settings.editEmail.VerifyPasswordFragment
import com.zenrelin.ui.uiModule
import com.zenrelin.ui.view.PasswordFieldLayout
import com.zenrelin.ui.view.ValidationLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import user.UserRepository

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val app = SettingsTestKoin(uiModule, FtueKoinModule.ftueModule)
    /**
     * A getter, so each use fetches the repository from Koin again.
     */
    private val users get() = app.koin.get<UserRepository>()
    private lateinit var nav: NavController
    /**
     * The previous activity is kept here so the next launch can destroy it.
     */
    private var shown: ActivityController<AppCompatActivity>? = null

    @Before
    fun signIn() {
        app.register("bob@example.com")
        app.register("ann@example.com")
        // The cast reaches the local preferences; commit writes synchronously, so the flag is
        // already stored when any screen reads it.
        val preferences = (users as UserRepositoryImpl).localSource.preferences
        preferences.sharedPreferences.edit().putBoolean(preferences.ftueCompletedKey, true).commit()
    }

    @After
    fun stop() = app.stop()

    /** Shows [fragment] as the destination [path] leads to in the app's graph, with a navigator that records. */
    private fun launch(fragment: Fragment, vararg path: Int): View {
        // One test launches twice, and the first activity is destroyed before the second is built.
        shown?.destroy()
        // The theme is set on the activity before setup(), so its creation already uses AppTheme.
        shown = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        val activity = shown!!.get()
        nav = NavController(activity).apply {
            navigatorProvider.addNavigator(RecordingNavigator())
            navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
            setGraph(R.xml.nav_graph)
            navigate(R.id.graph_settings)
            // Each id is an action taken from the current destination, so order matters: settings,
            // then account settings, then edit password.
            path.forEach { navigate(it) }
        }
        // The fragment is added only after the controller exists, so its view can be given the
        // controller right after commitNow.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        Navigation.setViewNavController(fragment.requireView(), nav)
        return fragment.requireView()
    }

    private val destination get() = nav.currentDestination!!.id

    private fun View.click(id: Int) {
        requireViewById<View>(id).performClick()
        // Idling the main looper runs the tasks the click posted, so the asserts see what followed
        // from it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theListShowsTheUserItsRowsOpenTheirScreensAndTheTermsLinkOpensTheConfiguredPage() {
        val view = launch(SettingsFragment())
        app.awaitMain { view.requireViewById<TextView>(R.id.userName).text.toString() == "Hi, Ann" }

        // Each row is tapped from the settings destination, and the pop after each assert returns
        // there for the next row.
        mapOf(
            R.id.sbvAccountSettings to R.id.accountSettingsFragment,
            R.id.sbvNotifications to R.id.notificationSettingsFragment,
            R.id.sbvAppSettings to R.id.appSettingsFragment,
            R.id.sbvManageSubscription to R.id.manageSubscriptionFragment,
        ).forEach { (row, screen) ->
            view.click(row)
            assertEquals(screen, destination)
            nav.popBackStack()
        }

        val terms = view.requireViewById<TextView>(R.id.txtSettingsTermsOfServiceAndPrivacyPolicy)
        val spans = (terms.text as Spanned).getSpans(0, terms.text.length, SettingsClickableSpan::class.java)
        // The span that starts at offset 0 is the one invoked; the test expects it to open the
        // terms page.
        spans.first { (terms.text as Spanned).getSpanStart(it) == 0 }.onClick(terms)
        assertEquals(R.id.settingsWebViewFragment, destination)
        // The URL argument must carry the configured terms address under the web view's key.
        assertEquals("https://example.com/TERM_AND_CONDITIONS_URL", nav.currentBackStackEntry!!.arguments!!.getString("WebViewFragment_URL"))
    }

    @Test
    fun faqOpensTheWalkThroughWithItsBackButtonAndBackOrItsLastPageReturnsToSettings() {
        shown = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        val activity = shown!!.get()
        val host = NavHostFragment()
        // Making the host the primary navigation fragment lets back presses reach its controller.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The graph is set after the host is committed, because its controller exists only then;
        // the graph starts at the settings graph.
        nav = host.navController.apply { graph = navInflater.inflate(R.xml.nav_graph).apply { startDestination = R.id.graph_settings } }
        shadowOf(Looper.getMainLooper()).idle()
        // Re-read on each call, because the primary child changes with every navigation.
        val screen = { host.childFragmentManager.primaryNavigationFragment!!.requireView() }

        // Three ways out of the walkthrough are tried in turn: its toolbar back button, a system
        // back press, and pressing get-started four times to pass its last page.
        listOf<(View) -> Unit>(
            { it.click(R.id.btnToolbarBack) },
            { activity.onBackPressedDispatcher.onBackPressed(); shadowOf(Looper.getMainLooper()).idle() },
            { walkThrough -> repeat(4) { walkThrough.click(R.id.btnFtueGetStarted) } },
        ).forEach { leave ->
            screen().click(R.id.sbvFaq)
            assertEquals(R.id.ftueWalkThroughFragment, destination)
            // The toolbar back button must show when the walkthrough is opened from settings.
            assertTrue(screen().requireViewById<View>(R.id.btnToolbarBack).isShown)
            leave(screen())
            assertEquals(R.id.settingsFragment, destination)
        }
    }

    @Test
    fun logOutForgetsTheUserAndReturnsToTheWelcomeScreen() {
        val view = launch(SettingsFragment())
        view.click(R.id.sbvLogOut)
        app.awaitMain { destination == R.id.welcomeFragment }
        // Logging out must also clear the stored user, not only navigate away.
        assertEquals(null, users.getUser())
    }

    @Test
    fun accountSettingsSavesAChangedFirstName() {
        val view = launch(AccountSettingsFragment(), R.id.action_settingsFragment_to_accountSettingsFragment)
        val firstName = view.requireViewById<EditText>(R.id.etxtAccountSettingFirstName)
        // The first name is filled in asynchronously, so the test waits for it before typing.
        app.awaitMain { firstName.text.toString() == "Ann" }

        firstName.setText("Bo")
        view.click(R.id.btnSave)
        app.awaitMain { users.getUser()?.firstName == "Bo" }
    }

    @Test
    fun accountSettingsShowsANameErrorOnceTheEmptiedFieldIsLeftUntilANameIsTyped() {
        val view = launch(AccountSettingsFragment(), R.id.action_settingsFragment_to_accountSettingsFragment)
        val firstName = view.requireViewById<EditText>(R.id.etxtAccountSettingFirstName)
        val field = view.requireViewById<ValidationLayout>(R.id.vlAccountSettingFirstName)
        app.awaitMain { firstName.text.toString() == "Ann" }
        assertEquals("", field.error.toString())

        firstName.requestFocus()
        firstName.setText("")
        // Moving focus to the last-name field is what "leaving" the emptied field means; the error
        // appears only then.
        view.requireViewById<EditText>(R.id.etxtAccountSettingLastName).requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please enter your first name", field.error.toString())
        assertTrue(field.isErrorIconVisible)
        assertFalse(view.requireViewById<View>(R.id.btnSave).isEnabled)

        // Typing a name clears the error while the field still has focus.
        firstName.setText("Anna")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", field.error.toString())
        assertFalse(field.isErrorIconVisible)
    }

    @Test
    fun editPasswordShowsTheErrorAndStaysWithAWrongCurrentPasswordAndReturnsOnceTheRightOneChangesIt() {
        val fragment = EditPasswordFragment()
        val view = launch(fragment, R.id.action_settingsFragment_to_accountSettingsFragment, R.id.action_accountSettingsFragment_to_editPasswordFragment)
        view.requireViewById<PasswordFieldLayout>(R.id.pflCurrentPassword).text = "wrong"
        view.requireViewById<PasswordFieldLayout>(R.id.pflNewPassword).text = "secret2"
        view.requireViewById<PasswordFieldLayout>(R.id.pflConfirmPassword).text = "secret2"
        // Idling lets the field listeners pass the three texts into the form before Save is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle()

        view.click(R.id.btnSave)
        // The error dialog is added under the fragment's child manager, and the destination must
        // not change.
        app.awaitMain { fragment.childFragmentManager.findFragmentByTag("errorDialogTag") != null }
        assertEquals(R.id.editPasswordFragment, destination)

        view.requireViewById<PasswordFieldLayout>(R.id.pflCurrentPassword).text = "secret1"
        view.click(R.id.btnSave)
        // With the right current password, saving pops back to account settings.
        app.awaitMain { destination == R.id.accountSettingsFragment }
    }

    @Test
    fun aNewEmailIsSavedAfterThePasswordCheckAndOneAnotherUserHoldsShowsTheError() {
        val path = intArrayOf(R.id.action_settingsFragment_to_accountSettingsFragment, R.id.action_accountSettingsFragment_to_verifyPasswordFragment)
        val verify = launch(VerifyPasswordFragment(), *path)
        verify.requireViewById<PasswordFieldLayout>(R.id.pflVerifyPassword).text = "secret1"
        verify.click(R.id.btnVerifyPasswordNext)
        // Only the move to the new-email destination is checked; launch() is then called again to
        // show that screen, with the next action added to the path.
        app.awaitMain { destination == R.id.newEmailFragment }

        val fragment = NewEmailFragment()
        val view = launch(fragment, *path, R.id.action_verifyPasswordFragment_to_newEmailFragment)
        view.requireViewById<EditText>(R.id.etxtNewEmail).setText("bob@example.com")
        view.click(R.id.btnSave)
        // The other registered user's address must raise the error dialog rather than save.
        app.awaitMain { fragment.childFragmentManager.findFragmentByTag("errorDialogTag") != null }

        view.requireViewById<EditText>(R.id.etxtNewEmail).setText("ann2@example.com")
        view.click(R.id.btnSave)
        app.awaitMain { destination == R.id.accountSettingsFragment }
        assertEquals("ann2@example.com", users.getUser()?.email)
    }
}
