package com.zenrelin.data.user.local.source

import api.ApiResponse
import com.squareup.moshi.JsonAdapter
import com.zenrelin.data.user.local.UserLocalPreferencesV2
import com.zenrelin.data.user.local.model.analytic.TreatmentPlanMissedDayCandidateDataLocalModel
import com.zenrelin.data.user.local.model.user.UserLocalModel
import com.zenrelin.data.user.model.device.ZiipDevice
import com.zenrelin.data.user.net.model.response.treatmentplan.TreatmentPlanNetModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The signed-in user and the chosen device as stored on the device, in the current preferences
 * layout.
 */
interface UserLocalSource {
    val preferences: UserLocalPreferencesV2

    val userV3Adapter: JsonAdapter<UserLocalModel>

    val treatmentPlanMissedDayCandidateData: JsonAdapter<TreatmentPlanMissedDayCandidateDataLocalModel>

    /** The stored user, or null. */
    fun userLocal(): UserLocalModel?

    /** The stored user now and on each change. */
    fun userDataSingle(): Observable<ApiResponse<UserLocalModel>>

    fun currentTreatmentPlanSingle(): Observable<ApiResponse<TreatmentPlanNetModel>>

    /** The chosen device; HALO until one is chosen. */
    fun readDevice(): ZiipDevice

    /** The chosen device, read when subscribed. */
    fun getDeviceFlow(): Single<ZiipDevice> = Single.fromCallable(::readDevice)

    /** Stores the user; null removes it. */
    fun saveUser(user: UserLocalModel?)
}
