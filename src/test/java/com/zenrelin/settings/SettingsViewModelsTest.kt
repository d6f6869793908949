/*
 * Tests the settings view models against the stub server. Each test registers Ann Lee through the
 * shared AppTestKoin, drives one view model, then polls the main looper until the user repository
 * reflects the change. The user is read through a getter, so each check asks Koin again instead of
 * holding a stale reference.
 */
package com.zenrelin.settings

import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.data.login.LoginRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import user.UserRepository

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelsTest {
    private val app = SettingsTestKoin()
    private val users get() = app.koin.get<UserRepository>()

    @After
    fun stop() = app.stop()

    @Test
    fun logOutForgetsTheStoredUser() {
        app.register("ann@example.com")
        // SettingsViewModel takes the target type as a Koin parameter, so it is passed here rather
        // than resolved from the module.
        val viewModel = app.koin.get<SettingsViewModel> { parametersOf(ApplicationTargetType.CHINA) }

        viewModel.logOut()
        // The logout result is posted to the main looper, so the check is polled rather than
        // asserted straight away.
        app.awaitMain { users.getUser() == null }
    }

    @Test
    fun deletingTheAccountRemovesItAndLogsOut() {
        app.register("ann@example.com")
        val viewModel = app.koin.get<AccountSettingsViewModel>()

        viewModel.deleteAccount()
        app.awaitMain { users.getUser() == null }
        // The log-in uses register's default password, so a failure here shows the account is gone
        // on the server and not just the local user.
        assertTrue(app.koin.get<LoginRepository>().logIn("ann@example.com", "secret1").blockingLast() is Response.Failure)
    }

    @Test
    fun savingAChangedNameUpdatesTheAccount() {
        app.register("ann@example.com")
        val viewModel = app.koin.get<AccountSettingsViewModel>()
        // The fields fill in only once the stored user has loaded. Until then, comparing the state
        // with the saved account would be meaningless.
        app.awaitMain { viewModel.state.firstName == "Ann" }
        assertFalse(viewModel.state.saveEnabled)

        viewModel.updateState(viewModel.state.copy(firstName = "Bo"))
        assertTrue(viewModel.state.saveEnabled)
        viewModel.save()
        app.awaitMain { users.getUser()?.firstName == "Bo" && !viewModel.state.saveEnabled }
        // Only the first name was edited, so the last name keeps the value register gave it.
        assertEquals("Lee", users.getUser()?.lastName)
    }
}
