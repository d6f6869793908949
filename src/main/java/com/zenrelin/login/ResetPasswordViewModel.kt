package com.zenrelin.login

import com.zenrelin.ui.viewModels.BaseViewModel
import io.reactivex.Scheduler
import user.UserRepository

/**
 * Registered by the login module; no screen of this version uses it (ForgotPasswordViewModel
 * sends the reset).
 */
class ResetPasswordViewModel(userRepository: UserRepository, workScheduler: Scheduler) : BaseViewModel()
