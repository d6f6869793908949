/*
 * Checks the address list screen under Robolectric with a Koin graph started by hand from the
 * app's UI, address list, checkout info, validator, network, scheduler, analytics and user data
 * modules, plus a small module for the bindings those modules take from the app. The test stores a
 * signed-in user and marks the walk-through as completed through the repository's preferences. It
 * hosts a NavHostFragment in a bare activity and sets the shop graph. It then clicks the add
 * button and checks that navigation reaches the checkout info screen in shipping address mode.
 */
package com.zenrelin.addresslist

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.zenrelin.analytics.analyticsModule
import com.zenrelin.analytics.di.mixpanelModule
import com.zenrelin.checkout.info.CheckoutFillInfoType
import com.zenrelin.checkout.info.CheckoutInfoFragment
import com.zenrelin.checkout.info.checkoutInfoModule
import com.zenrelin.china.R
import com.zenrelin.common.validator.di.ValidatorModules
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.commonKotlin.di.schedulersModule
import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.data.user.impl.userDataModule
import com.zenrelin.data.user.model.user.UserRepoModel
import com.zenrelin.net.coreNetModule
import com.zenrelin.net.httpLoggingModule
import com.zenrelin.ui.uiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import user.UserRepository

/** Takes the graph's fragment destinations without creating their fragments. */
@Navigator.Name("fragment")
class RecordingNavigator : Navigator<NavDestination>() {
    /**
     * Plain destinations carry only an id and arguments, so a graph inflated through this
     * navigator needs no fragment class.
     */
    override fun createDestination() = NavDestination(this)
    /**
     * Returning the destination reports it as the new current one without creating or showing
     * anything, so the back stack still records the move.
     */
    override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, extras: Navigator.Extras?) = destination
    /**
     * Reports every pop as done, so popping never fails for lack of a fragment.
     */
    override fun popBackStack() = true
}

@RunWith(RobolectricTestRunner::class)
class AddressListFragmentTest {

    /**
     * startKoin runs while the test instance is built, before any test method; JUnit builds a new
     * instance per test and stop() ends the graph after it, so each test gets its own graph.
     */
    private val koin = startKoin {
        androidContext(org.robolectric.RuntimeEnvironment.getApplication())
        modules(
            uiModule, addressListModule, checkoutInfoModule, ValidatorModules.validatorModule, coreNetModule, httpLoggingModule, schedulersModule, analyticsModule, mixpanelModule, userDataModule,
            module {
                // The network module's cookie jar needs a persistor; this one keeps cookies in the
                // application's shared preferences.
                single<CookiePersistor> { SharedPrefsCookiePersistor(androidContext()) }
                // Definitions that ask for ApplicationTargetType get the China variant.
                single { ApplicationTargetType.CHINA }
                single(named("CLIENT_ID")) { "ziip-android-1-china" }
                // A do-nothing callback under LOGOUT_PREDICATE, so definitions that ask for it
                // resolve without running any sign-out.
                single<() -> Unit>(named("LOGOUT_PREDICATE")) { {} }
            },
        )
    }.koin

    /**
     * Stopping the global context lets the next test's startKoin run; Koin refuses to start a
     * second time while one is running.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun showsTheListAndItsAddButtonOpensCheckoutInfoForAShippingAddress() {
        // Stores this user as the signed-in one; the screens read the user from the repository.
        koin.get<UserRepository>().syncUser(UserRepoModel("u1", "ann@example.com", "Ann", "Lee"))
        // The cast reaches the implementation's local preferences, which UserRepository does not
        // expose.
        val preferences = (koin.get<UserRepository>() as UserRepositoryImpl).localSource.preferences
        // commit() writes at once, so the walk-through counts as completed before the graph is
        // set.
        preferences.sharedPreferences.edit().putBoolean(preferences.ftueCompletedKey, true).commit()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val navController = host.navController
        navController.setGraph(R.xml.graph_shop, bundleOf("shouldFinishOnDefaultChange" to false))
        // Runs the work posted to the main looper, so the start destination's view exists before
        // the button is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val button = host.requireView().requireViewById<TextView>(R.id.btnAddressListAddShippingAddress)
        assertEquals("Add shipping address", button.text.toString())
        button.performClick()
        // Idling again lets the navigation that the click started complete.
        shadowOf(Looper.getMainLooper()).idle()

        val entry = navController.currentBackStackEntry!!
        assertEquals(R.id.checkoutInfoFragment, entry.destination.id)
        // The checkoutFillType argument must be the initial shipping address type, which sets the
        // mode of the screen.
        assertEquals(CheckoutFillInfoType.SHIPPING_ADDRESS_INITIAL, entry.arguments!!.getSerializable("checkoutFillType"))
        // The primary navigation fragment is the one the NavHostFragment shows now.
        val checkoutInfo = host.childFragmentManager.primaryNavigationFragment as CheckoutInfoFragment
        assertEquals("Shipping address", checkoutInfo.viewBinding.toolbarCheckoutInfo.title.toString())
        // The toolbar title and the hidden cart button show that the screen opened in shipping
        // address mode.
        assertFalse(checkoutInfo.viewBinding.vgCheckoutInfoBtnCart.isVisible)
    }
}
