/*
 * Declares three Retrofit GET endpoints, each resolved against the client's base URL and each
 * returning a one-shot Single whose value is wrapped in the shared Response type.
 */
package com.zenrelin.data.treatment

import retrofit2.http.GET
import io.reactivex.Single
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.treatment.model.server.AllTreatmentsResponseNetModel
import com.zenrelin.data.treatment.model.server.FeaturedTreatmentIdListResponseNetModel
import com.zenrelin.data.treatment.model.server.UserTreatmentsResponseNetModel

interface TreatmentService {

    /**
     * No request is sent until the returned Single is subscribed.
     */
    @GET("treatments_list")
    fun fetchUserTreatments(): Single<Response<UserTreatmentsResponseNetModel>>

    @GET("treatments_featured")
    fun fetchFeaturedTreatmentIds(): Single<Response<FeaturedTreatmentIdListResponseNetModel>>

    @GET("treatments_all")
    fun fetchAllTreatments(): Single<Response<AllTreatmentsResponseNetModel>>

}
