/*
 * Profile-screen variant of the settings view model: the constructor passes its user repository,
 * log-out helper, scheduler, analytics and four URLs straight to SettingsViewModel, and the only
 * override reports the PROFILE screen.
 */
package com.zenrelin.settings;

import com.zenrelin.analytics.Analytics;
import com.zenrelin.data.login.LogOutHelper;

import io.reactivex.Scheduler;
import user.UserRepository;

/**
 * Settings view model for the profile screen; everything except screen tracking comes from
 * SettingsViewModel.
 */
public final class ProfileSettingsScreen extends SettingsViewModel {

    public ProfileSettingsScreen(
        final UserRepository userRepository,
        final LogOutHelper logOutHelper,
        final Scheduler ioScheduler,
        final Analytics analytics,
        final String privacyPolicyUrl,
        final String termsAndConditionsUrl,
        final String patentsUrl,
        final String cookiesUrl
    ) {
        super(userRepository, logOutHelper, ioScheduler, analytics, termsAndConditionsUrl, privacyPolicyUrl, patentsUrl, cookiesUrl);
    }

    @Override
    public void trackScreenView() {
        // Uses the Analytics instance the parent was given, read back through getAnalytics.
        getAnalytics().trackScreen(Analytics.Screen.PROFILE);
    }
}
