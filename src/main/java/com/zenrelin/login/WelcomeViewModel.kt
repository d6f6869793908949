package com.zenrelin.login

import androidx.lifecycle.MutableLiveData
import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.ui.viewModels.BaseViewModel
import io.reactivex.Scheduler
import repository.UserRepository

class WelcomeViewModel(
    private val userRepository: UserRepository,
    scheduler: Scheduler
) : BaseViewModel() {

    private val welcomeMessageLiveData: MutableLiveData<String> = MutableLiveData()

    var welcomeShown: Boolean = false

    init {
        // Requires the UserRepositoryImpl implementation; any other UserRepository fails this cast
        // and the one in markWelcomeShown.
        val user = (userRepository as UserRepositoryImpl).observeUser()
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .map { it.firstName }
        subscribeTo(user) { welcomeMessageLiveData.value = it }
    }

    fun markWelcomeShown() {
        val localSource = (userRepository as UserRepositoryImpl).localSource
        val editor = localSource.settings.preferences.edit()
        editor.putBoolean(localSource.settings.welcomeShownKey, true)
        // commit writes synchronously, so the flag is stored before this returns.
        editor.commit()
    }

}
