package treatmentplans

import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.plans.net.model.net.request.TreatmentPlanUpdateRequestNetModel
import com.zenrelin.data.plans.net.model.net.response.TreatmentPlansResponseNetModel
import com.zenrelin.data.user.net.model.response.user.UserResponseNetModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The treatment plans, and the signed-in user's plan: starting or restarting one and leaving it
 * answer with the updated user.
 */
interface TreatmentPlanService {

    @GET("treatment_plans")
    fun getTreatmentPlans(): Single<Response<TreatmentPlansResponseNetModel>>

    @POST("treatment_plan")
    fun updateTreatmentPlan(@Body request: TreatmentPlanUpdateRequestNetModel): Single<Response<UserResponseNetModel>>

    @DELETE("treatment_plan")
    fun deleteTreatmentPlan(): Single<Response<UserResponseNetModel>>
}
