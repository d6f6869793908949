/*
 * Overrides every key getter with final versions returning a third set of names, ending with a
 * current-device key for getReservedKeyEight. It resolves stored user data by converting legacy
 * JSON in the UserLocalModelV2 shape into UserLocalModel JSON. That input shape is the one
 * LegacyUserPreferencesV1.resolveReservedKeyEight writes, so each class reads the format its
 * parent produces. All key strings are field initializers, and the fields hide the same-named
 * fields of LegacyUserPreferencesV1.
 */
package com.zenrelin.data.user.local;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.zenrelin.data.user.local.model.user.UserLocalModel;

import kotlin.Result;
import kotlin.ResultKt;
import logging.Logger;

public final class UserLocalPreferencesV2 extends LegacyUserPreferencesV1 {
    /**
     * Field initializers run only after super(context, moshi) returns, so any getter called while
     * the superclass constructor is still running sees null.
     */
    public final String userTag = "User";
    public final String userDataKey = "KEY_USER_DATA";
    public final String notificationsEnabledKey = "KEY_IS_NOTIFICATIONS_ENABLED";
    public final String lastSyncedTreatmentIdKey = "KEY_LAST_SYNCED_TREATMENT_ID";
    public final String ftueCompletedKey = "KEY_IS_FTUE_COMPLETED";
    public final String initialDeviceSelectedKey = "KEY_IS_INITIAL_DEVICE_SELECTED";
    public final String userAuthorizedAtLeastOnceKey = "KEY_IS_USER_AUTHORIZED_AT_LEAST_ONCE";
    public final String oneTapOrderShownKey = "KEY_IS_ONE_TAP_ORDER_SHOWN";
    public final String treatmentVideoAutoplayEnabledKey = "KEY_IS_TREATMENT_VIDEO_PLAYBACK_AUTOPLAY_ENABLED";
    public final String treatmentVideoSubtitlesEnabledKey = "KEY_IS_TREATMENT_VIDEO_PLAYBACK_SUBTITLES_ENABLED";
    public final String chineseUserAgreementAcceptedKey = "KEY_IS_CHINESE_USER_ACCEPT_USER_AGREEMENT";
    public final String currentDeviceKey = "KEY_CURRENT_DEVICE";
    public final String settingsTutorialEnabledKey = "KEY_IS_SETTINGS_TUTORIAL_ENABLED";
    public final String settingsTutorialDisplayedKey = "KEY_IS_SETTINGS_TUTORIAL_DISPLAYED";

    public UserLocalPreferencesV2(Context context, Moshi moshi) {
        super(context, moshi);
    }

    @Override
    public final String getPackagePrefix() {
        return this.userTag;
    }

    @Override
    public final String getLoggedInUserKey() {
        return this.userDataKey;
    }

    @Override
    public final String getNotificationsKey() {
        return this.notificationsEnabledKey;
    }

    @Override
    public final String getLastSyncTreatmentIdKey() {
        return this.lastSyncedTreatmentIdKey;
    }

    /**
     * getReservedKeyOne through getReservedKeyEight map in order to the eight keys from
     * ftueCompletedKey to currentDeviceKey; unlike the parent, getReservedKeyFour is overridden
     * here.
     */
    @Override
    public final String getReservedKeyOne() {
        return this.ftueCompletedKey;
    }

    @Override
    public final String getReservedKeyTwo() {
        return this.initialDeviceSelectedKey;
    }

    @Override
    public final String getReservedKeyThree() {
        return this.userAuthorizedAtLeastOnceKey;
    }

    @Override
    public final String getReservedKeyFour() {
        return this.oneTapOrderShownKey;
    }

    @Override
    public final String getReservedKeyFive() {
        return this.treatmentVideoAutoplayEnabledKey;
    }

    @Override
    public final String getReservedKeySix() {
        return this.treatmentVideoSubtitlesEnabledKey;
    }

    @Override
    public final String getReservedKeySeven() {
        return this.chineseUserAgreementAcceptedKey;
    }

    @Override
    public final String getReservedKeyEight() {
        return this.currentDeviceKey;
    }

    @Override
    public final String resolveReservedKeyEight(String legacyUserPreferencesString) {
        Moshi moshi = this.moshi;
        String result;
        // Data already stored in the current format wins; otherwise the legacy JSON is migrated.
        if (this.getStoredUserData() != null) {
            // The stored value is fetched a second time here; the branch test and the returned
            // value come from separate calls.
            result = this.getStoredUserData();
        } else if (legacyUserPreferencesString != null) {
            Object migrated;
            try {
                // The stored JSON is read as a V2 model and rewritten as UserLocalModel. The
                // treatment plan has no V2 counterpart and is passed as null.
                UserLocalModelV2 legacyModel = moshi.adapter(UserLocalModelV2.class).fromJson(legacyUserPreferencesString);
                // A JSON literal null parses to null and leads to a null result, with nothing
                // logged.
                if (legacyModel != null) {
                    JsonAdapter<UserLocalModel> adapter = moshi.adapter(UserLocalModel.class);
                    // Argument order differs between the models: UserLocalModelV2 is built with
                    // email first in LegacyUserPreferencesV1, while UserLocalModel takes the user
                    // ID first, so the order here must follow UserLocalModel's constructor.
                    UserLocalModel model = new UserLocalModel(legacyModel.getUserId(), legacyModel.getEmail(),
                            legacyModel.getFirstName(), legacyModel.getLastName(), legacyModel.getBirthday(),
                            legacyModel.getGender(), legacyModel.getPhone(), null);
                    migrated = adapter.toJson(model);
                } else {
                    migrated = null;
                }
            } catch (Throwable e) {
                // Any Throwable, including Moshi's parse errors, becomes a Kotlin Result failure
                // stored in migrated, which the next lines detect.
                migrated = ResultKt.createFailure(e);
            }
            Throwable error = migrated instanceof Result.Failure ? ((Result.Failure) migrated).exception : null;
            if (error != null) {
                Logger.INSTANCE.error(error);
            }
            // Example: with nothing stored and a legacy string holding a valid V2 record, the
            // result is that record rewritten as UserLocalModel JSON; with an unparseable string
            // it's null after the error is logged.
            result = (String) (migrated instanceof Result.Failure ? null : migrated);
        } else {
            result = null;
        }
        return result;
    }
}
