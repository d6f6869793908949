package com.zenrelin.ui.viewModels

import events.DestinationEvent
import androidx.lifecycle.MutableLiveData
import com.zenrelin.data.user.impl.UserRepositoryImpl
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import user.UserRepository

class LaunchDestinationViewModel(
    userRepository: UserRepository,
    scheduler: Scheduler,
) : BaseViewModel() {

    val destinationLiveData = MutableLiveData<DestinationEvent>()

    init {
        val repository = userRepository as UserRepositoryImpl
        val ftueFlow = repository.ftueStorage.getFtueFlow()
        val loggedInFlow = repository.getUserDataObservable()
            .map { IsSignedIn(it) }
        // Emits only after both flows have emitted once, then again on every change of either (a
        // user stored again, as each fetch of the user does, changes nothing), so a destination is
        // posted once for each change.
        Observable.combineLatest(
            ftueFlow,
            loggedInFlow,
            BiFunction<Any, Any, Pair<Any, Any>> { t1, t2 -> t1 to t2 }
        )
            .distinctUntilChanged()
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribeObservable {
                // Both values must be Boolean, otherwise these casts throw ClassCastException.
                val (first, second) = it as Pair<*, *>
                val isFTUECompleted = first as Boolean
                val isLoggedIn = second as Boolean
                // Posted rather than set, because the scheduler given to observeOn may not be the
                // main thread.
                destinationLiveData.postValueSafely(
                    DestinationEvent(
                        when {
                            // The login check comes first, so a logged-out user goes to LOGIN even
                            // when FTUE is done.
                            !isLoggedIn -> LaunchDestination.LOGIN
                            !isFTUECompleted -> LaunchDestination.FTUE
                            else -> LaunchDestination.HOME
                        }
                    )
                )
            }
    }

    enum class LaunchDestination {
        LOGIN,
        FTUE,
        HOME,
    }
}
