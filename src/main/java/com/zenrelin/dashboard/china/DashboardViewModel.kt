/*
 * Keeps the dashboard's selected tab, defaulting to TREATMENTS and given the saved state handle.
 * It remembers the tab shown before the last change, and on creation starts pushing user data to
 * Zendesk.
 */
package com.zenrelin.dashboard.china

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged

import com.zenrelin.ui.ext.SelectedTabDelegate
import com.zenrelin.ui.ext.mapNotNull
import com.zenrelin.ui.ext.optionalToLiveData
import com.zenrelin.ui.viewModels.SavedStateArgsViewModel
import com.zenrelin.ui.viewModels.setValueOnMain

import user.UserRepository

class DashboardViewModel(userRepository: UserRepository, savedStateHandle: SavedStateHandle) :
    SavedStateArgsViewModel(savedStateHandle) {

    private val selectedTabDelegate = SelectedTabDelegate(null, DashboardTab.TREATMENTS, savedStateHandle)
    val selectedTabLiveData: LiveData<DashboardTab> by selectedTabDelegate
    /**
     * Held only in this object, not in the saved state.
     */
    var previousTab: DashboardTab? = null

    fun setSelectedTab(tab: DashboardTab) {
        // Re-selecting the current tab returns early, so previousTab keeps the tab that was shown
        // before it.
        if (selectedTabLiveData.value == tab) return
        previousTab = selectedTabLiveData.value
        selectedTabLiveData.setValueOnMain(tab)
    }

    init {
        // setting the Zendesk identity using the user data
        observe(
            userRepository.userDataObservable.optionalToLiveData().mapNotNull { it }.distinctUntilChanged(),
            ZendeskIdentitySync(0)
        )
    }
}
