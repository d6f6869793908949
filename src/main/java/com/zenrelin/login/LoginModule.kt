/*
 * Registers the login flow's view-model factories, which Koin builds from shared repositories,
 * validators and the scheduler qualified SCHEDULER_WORK.
 */
package com.zenrelin.login

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The Koin dependency injection module that provides the dependencies for the login screen.
 */
val loginModule = module {
    viewModel {
        // The legal URLs are looked up by string qualifier, so the TERM_AND_CONDITIONS_URL and
        // PRIVACY_POLICY_URL bindings must be in a loaded module, or creating this view model
        // fails.
        SignUpViewModel(
            applicationTargetType = get(),
            loginRepository = get(),
            scheduler = get(named("SCHEDULER_WORK")),
            termsAndConditionsUrl = get(named("TERM_AND_CONDITIONS_URL")),
            privacyPolicyUrl = get(named("PRIVACY_POLICY_URL")),
            firstNameValidator = get(),
            lastNameValidator = get(),
            emailValidator = get(),
            passwordValidator = get(),
        )
    }
    viewModel {
        // Every view model here takes its scheduler by the same SCHEDULER_WORK qualifier. The
        // other arguments are resolved by type alone.
        LoginViewModel(
            authRepository = get(),
            workScheduler = get(named("SCHEDULER_WORK")),
            analytics = get(),
            emailValidator = get(),
            passwordValidator = get(),
        )
    }
    viewModel {
        ResetPasswordViewModel(
            userRepository = get(),
            workScheduler = get(named("SCHEDULER_WORK")),
        )
    }
    viewModel {
        WelcomeViewModel(
            userRepository = get(),
            scheduler = get(named("SCHEDULER_WORK")),
        )
    }
    viewModel {
        ForgotPasswordViewModel(
            authRepository = get(),
            workScheduler = get(named("SCHEDULER_WORK")),
            emailValidator = get(),
        )
    }
}
