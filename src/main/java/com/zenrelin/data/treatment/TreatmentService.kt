package com.zenrelin.data.treatment

import Db.f_2
import W7.o_2
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.treatment.model.server.AllTreatmentsResponseNetModel
import com.zenrelin.data.treatment.model.server.FeaturedTreatmentIdListResponseNetModel
import com.zenrelin.data.treatment.model.server.UserTreatmentsResponseNetModel

/**
 * Each call makes one request to its annotated path. TreatmentRepository calls these again on
 * every user emission.
 */
interface TreatmentService {

    @f_2("treatments_list")
    fun fetchUserTreatments(): o_2<Response<UserTreatmentsResponseNetModel>>

    @f_2("treatments_featured")
    fun fetchFeaturedTreatmentIds(): o_2<Response<FeaturedTreatmentIdListResponseNetModel>>

    @f_2("treatments_all")
    fun fetchAllTreatments(): o_2<Response<AllTreatmentsResponseNetModel>>

}
