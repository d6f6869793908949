package com.zenrelin.data.user.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

/**
 * One layout of the user's preferences: the preferences file (named by the package prefix) and
 * the keys it uses. Each newer layout takes the stored user over from the one before it
 * (resolveReservedKeyEight), so that the current layout ends up with the newest data.
 */
public abstract class UserLocalStorageData {
    protected final Context context;
    protected final Moshi moshi;

    public UserLocalStorageData(Context context, Moshi moshi) {
        this.context = context;
        this.moshi = moshi;
    }

    public abstract String getPackagePrefix();

    public abstract String getLoggedInUserKey();

    public abstract String getNotificationsKey();

    public abstract String getLastSyncTreatmentIdKey();

    public abstract String getReservedKeyOne();

    public abstract String getReservedKeyTwo();

    public abstract String getReservedKeyThree();

    public abstract String getReservedKeyFour();

    public abstract String getReservedKeyFive();

    public abstract String getReservedKeySix();

    public abstract String getReservedKeySeven();

    public abstract String getReservedKeyEight();

    /**
     * The user JSON of this layout: its own, or the one stored by the older layout (given) turned
     * into this layout's form.
     */
    public abstract String resolveReservedKeyEight(String legacyUserPreferencesString);

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(getPackagePrefix(), Context.MODE_PRIVATE);
    }

    /** The user JSON stored under this layout's key, or null. */
    public String getStoredUserData() {
        return getSharedPreferences().getString(getLoggedInUserKey(), null);
    }
}
