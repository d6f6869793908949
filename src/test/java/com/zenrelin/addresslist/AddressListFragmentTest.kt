package com.zenrelin.addresslist

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.zenrelin.analytics.analyticsModule
import com.zenrelin.analytics.di.mixpanelModule
import com.zenrelin.checkout.info.CheckoutFillInfoType
import com.zenrelin.china.R
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.commonKotlin.di.schedulersModule
import com.zenrelin.data.user.impl.userDataModule
import com.zenrelin.data.user.model.user.UserRepoModel
import com.zenrelin.net.coreNetModule
import com.zenrelin.net.httpLoggingModule
import org.junit.After
import org.junit.Assert.assertEquals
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
    override fun createDestination() = NavDestination(this)
    override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, extras: Navigator.Extras?) = destination
    override fun popBackStack() = true
}

@RunWith(RobolectricTestRunner::class)
class AddressListFragmentTest {

    private val koin = startKoin {
        androidContext(org.robolectric.RuntimeEnvironment.getApplication())
        modules(
            addressListModule, coreNetModule, httpLoggingModule, schedulersModule, analyticsModule, mixpanelModule, userDataModule,
            module {
                single<CookiePersistor> { SharedPrefsCookiePersistor(androidContext()) }
                single { ApplicationTargetType.CHINA }
                single(named("CLIENT_ID")) { "ziip-android-1-china" }
                single<() -> Unit>(named("LOGOUT_PREDICATE")) { {} }
            },
        )
    }.koin

    @After
    fun stop() = stopKoin()

    @Test
    fun showsTheListAndItsAddButtonOpensCheckoutInfoForAShippingAddress() {
        koin.get<UserRepository>().syncUser(UserRepoModel("u1", "ann@example.com", "Ann", "Lee"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val navController = NavController(activity).apply {
            navigatorProvider.addNavigator(RecordingNavigator())
            navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
            setGraph(R.xml.nav_graph)
        }
        val args = bundleOf("shouldFinishOnDefaultChange" to false)
        navController.navigate(R.id.graph_shop, args)
        val fragment = AddressListFragment().apply { arguments = args }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        Navigation.setViewNavController(fragment.requireView(), navController)

        val button = fragment.requireView().requireViewById<TextView>(R.id.btnAddressListAddShippingAddress)
        assertEquals("Add shipping address", button.text.toString())
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val entry = navController.currentBackStackEntry!!
        assertEquals(R.id.checkoutInfoFragment, entry.destination.id)
        assertEquals(CheckoutFillInfoType.SHIPPING_ADDRESS_INITIAL, entry.arguments!!.getSerializable("checkoutFillType"))
        assertEquals("Shipping address", entry.arguments!!.getString("title"))
    }
}
