/*
 * Base model for the settings screen. On creation it subscribes to the user's data, skips empty
 * values, and posts the email and first name as a SettingsState. The terms, privacy, patents and
 * FAQ URLs are stored for the screen to open. Logout and the screen-view event go through the
 * injected helper and tracker.
 */
package com.zenrelin.settings

import io.reactivex.Scheduler
import com.zenrelin.analytics.Analytics
import com.zenrelin.data.login.LogOutHelper
import com.zenrelin.ui.state.LoadingState
import com.zenrelin.ui.viewModels.BaseViewModel
import com.zenrelin.analytics.Analytics as AnalyticsTracker
import user.UserRepository

abstract class SettingsViewModel(
    userRepository: UserRepository,
    protected val logOutHelper: LogOutHelper,
    protected val ioScheduler: Scheduler,
    protected val analytics: AnalyticsTracker,
    val termsAndConditionsUrl: String,
    val privacyPolicyUrl: String,
    val patentsUrl: String,
    val faqUrl: String
) : BaseViewModel() {

    /**
     * Starts with null email and name and is replaced on each non-null user update.
     */
    var settingsState: SettingsState = SettingsState(null, null)

    init {
        // Only non-null user data reaches the settings state
        subscribeObservable(
                userRepository.getUserDataObservable()
                        .filter { userData -> userData.value != null }
                        .map { userData -> userData.value!! }
                        .subscribeOn(ioScheduler)
                        .observeOn(ioScheduler)
        ) { user ->
            settingsState = SettingsState(user.email, user.firstName)
            // Uses postValue because the callback runs on ioScheduler, and postValue can be called
            // from any thread.
            stateLiveData.postValue(LoadingState(settingsState))
        }
    }

    /** Logs out on the server, then forgets the user, treatments and cookies on the device. */
    fun logOut() {
        // Failures are handled by the base class's subscribeObservable under the "logout" tag.
        subscribeObservable(logOutHelper.logOut().subscribeOn(ioScheduler).observeOn(ioScheduler), "logout")
    }

    override fun trackScreenView() {
        analytics.trackScreen(Analytics.Screen.PROFILE)
    }
}
