/*
 * Tests the sign-up, log-in and forgot-password screens and view models against a stub ApiServer
 * whose URL is passed through the ziip.baseUrl system property. Each test gets its own server and
 * its own Koin graph of network, user, validator and login modules, plus local bindings for the
 * cookie store, client id, target, logout callback and terms and privacy URLs. Server results
 * arrive from background threads, so waitFor drains the main looper and polls a condition. Screen
 * tests add the fragment to a bare AppCompatActivity and, where navigation is checked, attach a
 * hand-built NavController to the view. Tests that log in first register Ann on the server through
 * registerAnn.
 */
package com.zenrelin.login

import androidx.navigation.fragment.DialogFragmentNavigator
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.zenrelin.china.R
import com.zenrelin.ui.view.PasswordFieldLayout
import androidx.lifecycle.LiveData
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.zenrelin.analytics.analyticsModule
import com.zenrelin.analytics.di.mixpanelModule
import com.zenrelin.common.validator.di.validatorModule
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.commonKotlin.di.schedulersModule
import com.zenrelin.data.login.AuthRepository
import com.zenrelin.data.login.LoginChinaApi
import com.zenrelin.data.login.LoginRepository
import com.zenrelin.data.user.impl.userDataModule
import com.zenrelin.net.coreNetModule
import com.zenrelin.net.httpLoggingModule
import android.text.Spanned
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.zenrelin.addresslist.RecordingNavigator
import com.zenrelin.settings.SettingsClickableSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubserver.ApiServer
import user.UserRepository

@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var koin: Koin

    @Before
    fun start() {
        server = ApiServer.start(0)
        // Set before startKoin so the network module sees the stub server's address; stop clears
        // it so later tests start without it.
        System.setProperty("ziip.baseUrl", server.baseUrl())
        koin = startKoin {
            androidContext(context)
            modules(
                coreNetModule, httpLoggingModule, schedulersModule, analyticsModule, mixpanelModule, userDataModule,
                validatorModule, LoginModules.loginModule,
                module {
                    // The cookie persistor, client id, target type and URLs are bound here
                    // directly because the graph uses no app-level module that would supply them.
                    single<CookiePersistor> { SharedPrefsCookiePersistor(androidContext()) }
                    single(named("CLIENT_ID")) { "ziip-android-1-china" }
                    single { ApplicationTargetType.CHINA }
                    single<() -> Unit>(named("LOGOUT_PREDICATE")) { {} }
                    single(named("TERM_AND_CONDITIONS_URL")) { "https://example.com/terms" }
                    single(named("PRIVACY_POLICY_URL")) { "https://example.com/privacy" }
                    // As loginChinaDataModule declares them; that module waits for TreatmentRepository.
                    single<LoginChinaApi> { get<Retrofit>().create(LoginChinaApi::class.java) }
                    // The four constructor arguments are resolved by type from the graph.
                    single<AuthRepository> { AuthRepository(get(), get(), get(), get()) }
                },
            )
        }.koin
    }

    @After
    fun stop() {
        // Koin stops first, so nothing resolved from the graph is left using the server while it
        // shuts down.
        stopKoin()
        System.clearProperty("ziip.baseUrl")
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls up to 500 times with 10 ms sleeps, about 5 s plus looper time, and each round
        // drains the main looper so results posted from background threads are delivered before
        // done() is checked.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /**
     * LiveData built from transformations only updates while observed, so an empty forever
     * observer keeps value current for the assertions.
     */
    private fun <T> LiveData<T>.watched() = apply { observeForever { } }

    private fun launch(fragment: androidx.fragment.app.Fragment): View {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme must be set before setup inflates any views, or AppCompat widgets in the
        // fragment would fail to inflate.
        controller.get().setTheme(R.style.AppTheme)
        // commitNow adds the fragment synchronously, so its view exists when launch returns.
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    /**
     * Registers Ann on the stub server and waits for the last emission, so the account exists
     * before the test logs in or asks for a reset.
     */
    private fun registerAnn() = koin.get<LoginRepository>().register("Ann", "Lee", "ann@example.com", "secret1").blockingLast()

    @Test
    fun signUpRegistersTheNewUserAndSignsIn() {
        val viewModel = koin.get<SignUpViewModel>()
        // The form state is replaced with a copy of itself, just as the fragment would fill it in.
        viewModel.signUpState = viewModel.signUpState.copy(firstName = "Ann", lastName = "Lee", email = "ann@example.com", password = "secret1")

        viewModel.signUp()

        waitFor { viewModel.signUpState.status == SignUpViewModel.SignUpStatus.AUTHENTICATED }
        assertEquals("ann@example.com", koin.get<UserRepository>().getUser()?.email)
    }

    @Test
    fun theSignUpScreenOpensTheTermsAndRegistersTheNewUserOnceTheFormIsFilledAndAgreed() {
        val fragment = SignUpFragment()
        val view = launch(fragment)
        // The graph is entered through graph_login and then the welcome-to-sign-up action, so the
        // back stack matches the real path to sign-up.
        val nav = NavController(context).apply {
            navigatorProvider.addNavigator(RecordingNavigator())
            navigatorProvider.addNavigator(DialogFragmentNavigator(context, fragment.parentFragmentManager))
            setGraph(R.xml.nav_graph)
            navigate(R.id.graph_login)
            navigate(R.id.action_welcomeFragment_to_signUpFragment)
        }
        Navigation.setViewNavController(view, nav)
        val terms = view.requireViewById<TextView>(R.id.txtSignUpTermsAndConditions).text as Spanned
        // single() asserts that the terms text carries exactly one clickable span; clicking it
        // must open the web view with the terms URL as an argument.
        terms.getSpans(0, terms.length, SettingsClickableSpan::class.java).single().onClick(view)
        assertEquals("https://example.com/terms", nav.currentBackStackEntry!!.arguments!!.getString("WebViewFragment_URL"))
        // Pops the web view so the controller is back on sign-up before the form is filled in.
        nav.popBackStack()

        view.requireViewById<EditText>(R.id.etxtSignUpFirstName).setText("Ann")
        view.requireViewById<EditText>(R.id.etxtSignUpLastName).setText("Lee")
        view.requireViewById<EditText>(R.id.etxtSignUpEmail).setText("ann@example.com")
        view.requireViewById<PasswordFieldLayout>(R.id.pflSignUpPassword).text = "secret1"
        view.requireViewById<View>(R.id.cbSignUpTermsAndConditions).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val signUp = view.requireViewById<View>(R.id.btnSignUp)
        // With only the terms box checked the button stays disabled; it turns on once the privacy
        // box is checked as well.
        assertFalse(signUp.isEnabled)
        view.requireViewById<View>(R.id.cbSignUpPrivacyPolicy).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(signUp.isEnabled)
        signUp.performClick()

        // A successful sign-up ends on the dashboard, and the registered user is then stored
        // locally.
        waitFor { nav.currentDestination!!.id == R.id.dashboardFragment }
        assertEquals("ann@example.com", koin.get<UserRepository>().getUser()?.email)
    }

    @Test
    fun logInWithAWrongPasswordShowsTheSignInErrorThenTheRightOneSignsIn() {
        registerAnn()
        // Removes the locally stored user, so the later check proves that the login itself stored
        // Ann again.
        koin.get<UserRepository>().deleteUser().blockingGet()
        val viewModel = koin.get<LoginViewModel>()
        val signInError = viewModel.showSignInError.watched()

        viewModel.updateState(viewModel.currentState.copy(email = "ann@example.com", password = "wrong"))
        viewModel.login()
        // A wrong password raises the sign-in error and stores no user.
        waitFor { signInError.value == true }
        assertNull(koin.get<UserRepository>().getUser())

        viewModel.updateState(viewModel.currentState.copy(password = "secret1"))
        viewModel.login()
        waitFor { viewModel.currentState.authenticationStatus == LoginViewModel.AuthenticationStatus.AUTHENTICATED }
        // The successful login resets the error flag to false, not null, so the !! is safe to use
        // here.
        assertFalse(signInError.value!!)
        assertEquals("ann@example.com", koin.get<UserRepository>().getUser()?.email)
    }

    @Test
    fun theLogInScreenSendsWhatIsTypedAndShowsTheSignInErrorForAWrongPassword() {
        registerAnn()
        val view = launch(LoginFragment())
        val login = view.requireViewById<View>(R.id.btnLogin)
        val signInError = view.requireViewById<View>(R.id.signInErrorLabelComponent)
        // The login button starts disabled while both fields are empty.
        assertFalse(login.isEnabled)

        view.requireViewById<EditText>(R.id.etxtSignInEmail).setText("ann@example.com")
        view.requireViewById<PasswordFieldLayout>(R.id.pflSignInPassword).text = "wrong"
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(login.isEnabled)
        login.performClick()

        // The wrong password from the screen must make the error label visible.
        waitFor { signInError.visibility == View.VISIBLE }
    }

    @Test
    fun forgotPasswordSendsTheResetForAKnownEmailAndSaysSo() {
        registerAnn()
        val fragment = ForgotPasswordFragment()
        val view = launch(fragment)
        val send = view.requireViewById<View>(R.id.btnPasswordReset)

        view.requireViewById<EditText>(R.id.etxtForgotPasswordEmail).setText("ann@example.com")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(send.isEnabled)
        send.performClick()

        // Success shows a child dialog tagged emailSentDialogTag.
        waitFor { fragment.childFragmentManager.findFragmentByTag("emailSentDialogTag") != null }
    }

    @Test
    fun anEmptyOrMalformedEmailShowsTheValidatorsErrorOnceTheFieldIsLeftAndKeepsTheButtonsOff() {
        val login = koin.get<LoginViewModel>()
        val loginError = login.emailError.watched()
        val loginIcon = login.emailErrorVisible.watched()

        login.updateState(login.currentState.copy(email = "", password = "secret1"))
        // An empty email gives no message until emailErrorHidden is set to false, which stands for
        // the user leaving the field.
        assertNull(loginError.value)
        login.emailErrorHidden.value = false
        assertEquals("Please enter your email address", loginError.value)
        assertTrue(loginIcon.value!!)
        assertFalse(login.currentState.loginEnabled)

        // ann@ fails as malformed rather than empty, so the message changes and login stays
        // disabled.
        login.updateState(login.currentState.copy(email = "ann@"))
        assertEquals("Please enter a valid email address", loginError.value)
        assertFalse(login.currentState.loginEnabled)

        login.updateState(login.currentState.copy(email = "ann@example.com"))
        assertNull(loginError.value)
        assertTrue(login.currentState.loginEnabled)

        val forgot = koin.get<ForgotPasswordViewModel>()
        val forgotError = forgot.emailErrorMessageLiveData.watched()
        val forgotIcon = forgot.isEmailErrorIconVisibleLiveData.watched()
        forgot.setEmail("ann@")
        shadowOf(Looper.getMainLooper()).idle()
        // The forgot-password model also hides its error until setEmailFieldCanShowError is
        // called, even for the malformed ann@.
        assertNull(forgotError.value)
        assertFalse(forgotIcon.value as Boolean)
        forgot.setEmailFieldCanShowError()
        assertEquals("Please enter a valid email address", forgotError.value)
        assertTrue(forgotIcon.value as Boolean)
        assertFalse(forgot.uiState.isButtonEnabled)
        forgot.setEmail("ann@example.com")
        // A valid email hides the error icon again.
        assertFalse(forgotIcon.value as Boolean)
    }
}
