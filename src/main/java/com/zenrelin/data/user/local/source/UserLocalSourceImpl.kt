/*
 * Every read goes to the current layout's SharedPreferences, and every write goes straight back
 * with a synchronous commit. The user is stored as JSON under userDataKey and parsed again on each
 * read. The device is stored as an enum name under currentDeviceKey.
 */
package com.zenrelin.data.user.local.source

import api.ApiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.zenrelin.analytics.Analytics
import com.zenrelin.common.local.source.delegate.LocalSourceDelegate
import com.zenrelin.data.user.local.UserLocalPreferencesV2
import com.zenrelin.data.user.local.UserLocalStorageData
import com.zenrelin.data.user.local.model.analytic.TreatmentPlanMissedDayCandidateDataLocalModel
import com.zenrelin.data.user.local.model.user.UserLocalModel
import com.zenrelin.data.user.model.device.ZiipDevice
import com.zenrelin.data.user.net.model.response.treatmentplan.TreatmentPlanNetModel
import io.reactivex.Observable
import logging.Logger

/**
 * Reads and writes the current layout (the first of the storages). On creation it takes the user
 * over from the older layouts, oldest first, when the current one has none.
 */
class UserLocalSourceImpl(
    moshi: Moshi,
    storages: Array<UserLocalStorageData>,
    private val delegate: LocalSourceDelegate,
    analytics: Analytics,
) : UserLocalSource {

    /**
     * The first storage must be a UserLocalPreferencesV2, or the cast throws ClassCastException
     * during construction.
     */
    override val preferences = storages.first() as UserLocalPreferencesV2

    override val userV3Adapter: JsonAdapter<UserLocalModel> = moshi.adapter(UserLocalModel::class.java)

    override val treatmentPlanMissedDayCandidateData: JsonAdapter<TreatmentPlanMissedDayCandidateDataLocalModel> =
        moshi.adapter(TreatmentPlanMissedDayCandidateDataLocalModel::class.java)

    init {
        val stored = preferences.storedUserData
        // foldRight starts from the last storage with null. For storages [A, B, C],
        // C.resolve(null) gives c, then B.resolve(c) gives b, then A.resolve(b) gives the result.
        // The chain runs even when a user is already stored.
        val migrated = storages.foldRight(null as String?) { storage, older -> storage.resolveReservedKeyEight(older) }
        if (stored == null && migrated != null) {
            // commit writes synchronously, so reads made right after construction already find the
            // migrated user.
            preferences.sharedPreferences.edit().putString(preferences.userDataKey, migrated).commit()
        }
    }

    /**
     * No stored JSON and unparsable JSON both give null. A parse failure is logged, not thrown.
     */
    override fun userLocal(): UserLocalModel? = preferences.storedUserData?.let { json ->
        runCatching { userV3Adapter.fromJson(json) }.onFailure(Logger::error).getOrNull()
    }

    /**
     * The first value is the user read at subscription, then one value per change of the key. Each
     * value is re-read and re-parsed through userLocal, and the arguments the delegate passes are
     * ignored.
     */
    override fun userDataSingle(): Observable<ApiResponse<UserLocalModel>> =
        delegate.getStringFlow<UserLocalModel>(preferences.userDataKey) { _, _ -> userLocal() }
            .startWith(Observable.fromCallable { ApiResponse(userLocal()) })

    override fun currentTreatmentPlanSingle(): Observable<ApiResponse<TreatmentPlanNetModel>> =
        userDataSingle().map { user -> user.map { it.treatmentPlan } }

    override fun readDevice(): ZiipDevice {
        val name = preferences.sharedPreferences.getString(preferences.currentDeviceKey, null)
        // Names are compared exactly as stored. "OX" gives OX, but "ox" or a missing value gives
        // HALO.
        return ZiipDevice.values().firstOrNull { it.name == name } ?: ZiipDevice.HALO
    }

    override fun saveUser(user: UserLocalModel?) {
        val editor = preferences.sharedPreferences.edit()
        if (user == null) {
            editor.remove(preferences.userDataKey)
        } else {
            editor.putString(preferences.userDataKey, userV3Adapter.toJson(user))
        }
        editor.commit()
    }
}
