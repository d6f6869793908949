/*
 * Backs the first-time walk-through screen. On creation it reads the stored user data on the given
 * scheduler and hands the result to a listener bound to this view model. Both that subscription
 * and completeFtue cast userRepository to UserRepositoryImpl, so any other implementation throws
 * ClassCastException.
 */
package com.zenrelin.ftue

import androidx.lifecycle.MutableLiveData
import com.zenrelin.analytics.Analytics
import com.zenrelin.data.plans.impl.FunctionWrapper
import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.ui.viewModels.BaseViewModel
import io.reactivex.Scheduler
import user.UserRepository

class FtueWalkThroughViewModel(
    val userRepository: UserRepository,
    scheduler: Scheduler,
    val analytics: Analytics
) : BaseViewModel() {

    val liveState = MutableLiveData<Any>()

    init {
        (userRepository as UserRepositoryImpl).localSource.userDataSingle()
                        .subscribeOn(scheduler)
                        .observeOn(scheduler)
                        .map(FunctionWrapper(29, FtueWalkThroughViewModelInitListeners(this)))
                        .subscribeObservable()
    }

    /** Marks the walk-through completed, which the launch destination reads. */
    fun completeFtue() {
        val preferences = (userRepository as UserRepositoryImpl).localSource.preferences
        // commit() writes synchronously, so the flag is stored before this method returns.
        preferences.sharedPreferences.edit().putBoolean(preferences.ftueCompletedKey, true).commit()
    }
}
