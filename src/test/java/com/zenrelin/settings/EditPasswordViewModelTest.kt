/*
 * Tests EditPasswordViewModel on its own. The form is set through updateState with copies of the
 * current state, save() finishes synchronously on a trampoline scheduler, and
 * LoginRepository.verifyPassword then shows which password the account holds.
 */
package com.zenrelin.settings

import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.login.LoginRepository
import com.zenrelin.settings.EditPasswordViewModel.FormStatus
import com.zenrelin.ui.state.LoadingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import io.reactivex.schedulers.Schedulers
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditPasswordViewModelTest {
    private val app = SettingsTestKoin()

    @After
    fun stop() = app.stop()

    // The work scheduler as trampoline: each request ends before save() returns.
    private fun viewModel() = with(app.koin) {
        EditPasswordViewModel(get(), Schedulers.trampoline(), get(), get())
    }

    /**
     * Every read first lets queued main work run, so each use of state sees the latest posted
     * value.
     */
    private val EditPasswordViewModel.state: EditPasswordState
        get() {
            app.awaitMain { true }
            return (stateLiveData.value as LoadingState<*>).data as EditPasswordState
        }

    @Test
    fun savingChangesThePasswordOnlyWithTheRightCurrentOne() {
        app.register("ann@example.com")
        val viewModel = viewModel()
        val login = app.koin.get<LoginRepository>()

        viewModel.updateState(viewModel.state.copy(currentPassword = "wrong", newPassword = "secret2", repeatNewPassword = "secret2"))
        // Save is enabled even with a wrong current password; that password is checked only when
        // saving.
        assertTrue(viewModel.state.isSaveEnabled)
        viewModel.save()
        assertEquals(FormStatus.IN_PROGRESS, viewModel.state.status)
        // The old password still verifies, so the failed save changed nothing.
        assertTrue(login.verifyPassword("secret1").blockingLast() is Response.Success)

        // copy keeps the new and repeated passwords from the earlier update.
        viewModel.updateState(viewModel.state.copy(currentPassword = "secret1"))
        viewModel.save()
        assertEquals(FormStatus.DONE, viewModel.state.status)
        assertEquals(Response.Success(Unit), login.verifyPassword("secret2").blockingLast())
    }
}
