package com.zenrelin.settings

import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.settings.editEmail.NewEmailViewModel
import com.zenrelin.settings.editEmail.VerifyPasswordViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every view model here takes the scheduler registered under "SCHEDULER_WORK". Resolution fails at
 * creation time if no definition is registered under that exact name.
 */
val settingsModule = module {
    viewModel<AccountSettingsViewModel> {
        AccountSettingsViewModel(
            loadProfileSettingsUseCase = get(),
            authRepository = get(),
            scheduler = get(qualifier = named("SCHEDULER_WORK")),
            firstNameValidator = get(),
            lastNameValidator = get(),
            logOutHelper = get()
        )
    }

    viewModel<EditPasswordViewModel> {
        EditPasswordViewModel(
            authRepository = get(),
            scheduler = get(qualifier = named("SCHEDULER_WORK")),
            analytics = get(),
            changePasswordValidator = get()
        )
    }

    viewModel<NewEmailViewModel> {
        NewEmailViewModel(
            authRepository = get(),
            scheduler = get(qualifier = named("SCHEDULER_WORK")),
            emailValidator = get()
        )
    }

    // The settings view model depends on the target the app was built for
    viewModel<SettingsViewModel> {
        // The target comes from the parameters passed when the view model is requested, not from
        // the module graph, so every caller must pass an ApplicationTargetType. The `when` covers
        // every enum value, so adding a target fails to compile until it gets a branch here.
        when (it.get<ApplicationTargetType>()) {
            ApplicationTargetType.PHONE -> {
                ProfileSettingsViewModel(
                    loadProfileSettingsUseCase = get(),
                    logOutHelper = get(),
                    scheduler = get(qualifier = named("SCHEDULER_WORK")),
                    analytics = get(),
                    termsAndConditionsURL = get(named("TERM_AND_CONDITIONS_URL")),
                    privacyPolicyURL = get(named("PRIVACY_POLICY_URL")),
                    patentsURL = get(named("PATENTS_URL")),
                    faqURL = get(named("FAQ_URL")),
                    icpURL = get(named("ICP_URL"))
                )
            }
            // This branch takes authRepository but no ICP URL, unlike the phone branch.
            ApplicationTargetType.ROKU_TV -> {
                DeviceProviderBase(
                    loadProfileSettingsUseCase = get(),
                    authRepository = get(),
                    logOutHelper = get(),
                    scheduler = get(qualifier = named("SCHEDULER_WORK")),
                    analytics = get(),
                    termsAndConditionsURL = get(named("TERM_AND_CONDITIONS_URL")),
                    privacyPolicyURL = get(named("PRIVACY_POLICY_URL")),
                    patentsURL = get(named("PATENTS_URL")),
                    faqURL = get(named("FAQ_URL"))
                )
            }
        }
    }

    viewModel<VerifyPasswordViewModel> {
        VerifyPasswordViewModel(
            loadProfileSettingsUseCase = get(),
            authRepository = get(),
            scheduler = get(qualifier = named("SCHEDULER_WORK")),
            passwordValidator = get()
        )
    }
}
