/*
 * Drives the email-change view models directly against the test Koin, without fragments. A
 * password check runs on VerifyPasswordViewModel, and then NewEmailViewModel saves an address,
 * which must be refused when another registered user holds it. The trampoline scheduler makes each
 * request finish inside the call, and state() lets queued main work run before it reads the state
 * LiveData.
 */
package com.zenrelin.settings

import com.zenrelin.china.R
import com.zenrelin.settings.editEmail.NewEmailState
import com.zenrelin.settings.editEmail.NewEmailViewModel
import com.zenrelin.settings.editEmail.VerifyPasswordState
import com.zenrelin.settings.editEmail.VerifyPasswordViewModel
import com.zenrelin.ui.state.LoadingState
import com.zenrelin.ui.viewModels.BaseViewModel
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.UserRepository

@RunWith(RobolectricTestRunner::class)
class ChangeEmailTest {
    private val app = SettingsTestKoin()

    @After
    fun stop() = app.stop()

    /**
     * awaitMain with a condition that is already true only lets queued main-thread work run before
     * the read. The cast to T is unchecked, so a wrong type argument fails only where the caller
     * uses the result.
     */
    private fun <T> BaseViewModel.state(): T {
        app.awaitMain { true }
        @Suppress("UNCHECKED_CAST")
        return (stateLiveData.value as LoadingState<T>).data
    }

    @Test
    fun theNewEmailIsSavedAfterThePasswordCheckUnlessAnotherUserHoldsIt() {
        // Of the two users, the one registered second is the signed-in one, as the email assert
        // below shows.
        app.register("bob@example.com")
        app.register("ann@example.com")
        // The work scheduler as trampoline: each request ends before the call returns.
        val verify = with(app.koin) { VerifyPasswordViewModel(get(), get(), Schedulers.trampoline(), get()) }
        val newEmail = with(app.koin) { NewEmailViewModel(get(), Schedulers.trampoline(), get()) }

        verify.updatePassword("wrong")
        verify.verify()
        // A wrong password leaves the status at IN_PROGRESS rather than moving it to a failure
        // status.
        assertEquals(VerifyPasswordViewModel.FormStatus.IN_PROGRESS, verify.state<VerifyPasswordState>().formStatus)
        verify.updatePassword("secret1")
        verify.verify()
        assertEquals(VerifyPasswordViewModel.FormStatus.PASSWORD_CHECK_SUCCEEDED, verify.state<VerifyPasswordState>().formStatus)
        assertEquals("ann@example.com", verify.state<VerifyPasswordState>().email)

        newEmail.updateEmail("bob@example.com")
        // Save stays enabled for an address already taken, so the conflict can only come back from
        // the save request.
        assertEquals(true, newEmail.state<NewEmailState>().saveEnabled)
        newEmail.save()
        // The conflict is reported as a modal message, not through the form state.
        app.awaitMain { newEmail.modalMessage.value != null }
        assertEquals(R.string.error_email_conflict, newEmail.modalMessage.value?.message)
        newEmail.updateEmail("ann2@example.com")
        newEmail.save()
        assertEquals(NewEmailViewModel.FormStatus.DONE, newEmail.state<NewEmailState>().formStatus)
        assertEquals("ann2@example.com", app.koin.get<UserRepository>().getUser()?.email)
    }
}
