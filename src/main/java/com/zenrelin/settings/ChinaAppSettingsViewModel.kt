package com.zenrelin.settings

import com.zenrelin.analytics.Analytics
import com.zenrelin.data.login.LogOutHelper
import io.reactivex.Scheduler
import user.UserRepository

/** The settings of the China app: the profile settings with the link to the ICP filing. */
class ChinaAppSettingsViewModel(
    userRepository: UserRepository,
    logOutHelper: LogOutHelper,
    ioScheduler: Scheduler,
    analytics: Analytics,
    termsAndConditionsUrl: String,
    privacyPolicyUrl: String,
    patentsUrl: String,
    faqUrl: String,
    val icpUrl: String
) : SettingsViewModel(userRepository, logOutHelper, ioScheduler, analytics, termsAndConditionsUrl, privacyPolicyUrl, patentsUrl, faqUrl)
