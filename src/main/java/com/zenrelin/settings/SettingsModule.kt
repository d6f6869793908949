/*
 * Registers Koin factories for the settings view models, each built from dependencies resolved out
 * of the Koin graph. Every one of them takes the scheduler bound under the "SCHEDULER_WORK"
 * qualifier, so that binding must be registered in some loaded module. The settings view model
 * picks its concrete class at creation time from a parameter the caller supplies.
 */
package com.zenrelin.settings

import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.settings.editEmail.NewEmailViewModel
import com.zenrelin.settings.editEmail.VerifyPasswordViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val settingsModule = module {
    // Named arguments are used here, so the constructor's parameter order does not matter, unlike
    // the positional calls in the settings branches.
    viewModel<AccountSettingsViewModel> {
        AccountSettingsViewModel(
            userRepository = get(),
            loginRepository = get(),
            scheduler = get(qualifier = named("SCHEDULER_WORK")),
            firstNameValidator = get(),
            lastNameValidator = get(),
            logOutHelper = get()
        )
    }

    viewModel<EditPasswordViewModel> {
        EditPasswordViewModel(
            loginRepository = get(),
            scheduler = get(qualifier = named("SCHEDULER_WORK")),
            analytics = get(),
            changePasswordValidator = get()
        )
    }

    viewModel<NewEmailViewModel> {
        NewEmailViewModel(
            loginRepository = get(),
            scheduler = get(qualifier = named("SCHEDULER_WORK")),
            emailValidator = get()
        )
    }

    // The settings view model depends on the target the app was built for
    viewModel<SettingsViewModel> {
        // The target comes from the parameters passed when the view model is requested, not from
        // the module graph, so every caller must pass an ApplicationTargetType.
        when (it.get<ApplicationTargetType>()) {
            // Arguments are positional, so each named URL must line up with this constructor's
            // parameter order; here terms come before privacy, and an extra "ICP_URL" binding must
            // exist.
            ApplicationTargetType.CHINA -> ChinaAppSettingsViewModel(
                get(),
                get(),
                get(qualifier = named("SCHEDULER_WORK")),
                get(),
                get(named("TERM_AND_CONDITIONS_URL")),
                get(named("PRIVACY_POLICY_URL")),
                get(named("PATENTS_URL")),
                get(named("FAQ_URL")),
                get(named("ICP_URL"))
            )
            else -> {
                // Any target other than CHINA lands here, and the result must be a
                // SettingsViewModel; privacy comes before terms in these positional arguments.
                ProfileSettingsScreen(
                    get(),
                    get(),
                    get(qualifier = named("SCHEDULER_WORK")),
                    get(),
                    get(named("PRIVACY_POLICY_URL")),
                    get(named("TERM_AND_CONDITIONS_URL")),
                    get(named("PATENTS_URL")),
                    get(named("FAQ_URL"))
                )
            }
        }
    }

    viewModel<VerifyPasswordViewModel> {
        VerifyPasswordViewModel(
            userRepository = get(),
            loginRepository = get(),
            scheduler = get(qualifier = named("SCHEDULER_WORK")),
            passwordValidator = get()
        )
    }
}
