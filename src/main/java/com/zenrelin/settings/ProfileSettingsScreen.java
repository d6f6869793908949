package com.zenrelin.settings;

import com.zenrelin.analytics.Analytics$Screen;
import com.zenrelin.data.login.LogOutHelper;

import scheduler.Scheduler;
import tracking.AnalyticsTracker;
import user.UserRepository;

/**
 * Settings view model for the profile screen; everything except screen tracking comes from
 * BaseSettingsViewModel.
 */
public final class ProfileSettingsScreen extends BaseSettingsViewModel {

    public ProfileSettingsScreen(
        final UserRepository userRepository,
        final LogOutHelper logOutHelper,
        final Scheduler ioScheduler,
        final AnalyticsTracker analytics,
        final String privacyPolicyUrl,
        final String termsAndConditionsUrl,
        final String patentsUrl,
        final String cookiesUrl
    ) {
        super(userRepository, logOutHelper, ioScheduler, analytics, privacyPolicyUrl, termsAndConditionsUrl, patentsUrl, cookiesUrl);
    }

    @Override
    public void trackScreenView() {
        // The base class's tracking runs before the PROFILE screen is reported.
        super.trackScreenView();
        Analytics$Screen screen = Analytics$Screen.PROFILE;
        analytics.trackScreen(screen);
    }
}
