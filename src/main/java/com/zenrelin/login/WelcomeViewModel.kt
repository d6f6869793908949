package com.zenrelin.login

import androidx.lifecycle.MutableLiveData
import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.ui.viewModels.BaseViewModel
import io.reactivex.Scheduler
import user.UserRepository

class WelcomeViewModel(
    val userRepository: UserRepository,
    scheduler: Scheduler
) : BaseViewModel() {

    private val welcomeMessageLiveData: MutableLiveData<String> = MutableLiveData()

    var welcomeShown: Boolean = false

    /** Set once the primary agreement dialog is declined, so a recreated view shows the secondary one. */
    var isRejectedInPrimary: Boolean = false

    val onSuccessfulChineseAgreement: MutableLiveData<Unit> = MutableLiveData()

    init {
        // Requires the UserRepositoryImpl implementation; any other UserRepository fails this cast
        // and the one in acceptAgreement.
        val user = (userRepository as UserRepositoryImpl).getUserDataObservable()
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .filter { it.isPresent() }
            .map { it.get().firstName }
        user.subscribeObservable { welcomeMessageLiveData.postValue(it as String?) }
    }

    fun acceptAgreement() {
        val localSource = (userRepository as UserRepositoryImpl).localSource
        val editor = localSource.preferences.sharedPreferences.edit()
        editor.putBoolean(localSource.preferences.chineseUserAgreementAcceptedKey, true)
        // commit writes synchronously, so the flag is stored before this returns.
        editor.commit()
        onSuccessfulChineseAgreement.value = Unit
    }

}
