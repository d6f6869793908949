package com.zenrelin.ftue

import analytics.Analytics
import androidx.lifecycle.P_2
import com.zenrelin.data.plans.impl.FunctionWrapper
import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.ui.viewModels.BaseViewModel
import repositories.UserRepository
import schedulers.Scheduler

class FtueWalkThroughViewModel(
    val userRepository: UserRepository,
    scheduler: Scheduler,
    val analytics: Analytics
) : BaseViewModel() {

    val liveState = P_2<Any>()

    init {
        // userRepository must be a UserRepositoryImpl, or construction throws on the cast. User
        // updates are both subscribed to and delivered on the given scheduler.
        subscribeObservable(
                (userRepository as UserRepositoryImpl).dataSource.observeUser()
                        .subscribeOn(scheduler)
                        .observeOn(scheduler),
                FunctionWrapper(29, FtueWalkThroughViewModelInitListeners(this))
        )
    }
}
