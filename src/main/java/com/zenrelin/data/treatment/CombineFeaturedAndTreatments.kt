/*
 * Merges three responses into one TreatmentResponseRepoModel: the full treatment catalogue, the
 * featured entries, and the user's treatment ids with their filters. A failure outranks an
 * incomplete result, and an incomplete result outranks success. So the result is Failure if any
 * input failed, Loading while any input is not yet Success, and Success only once all three carry
 * data. Both the user's list and the featured list are resolved by id against the catalogue.
 */
package com.zenrelin.data.treatment

import Eb.c_2
import com.zenrelin.data.treatment.model.client.FeaturedRepoModel
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.data.treatment.model.client.TreatmentResponseRepoModel
import com.zenrelin.data.treatment.model.server.FeaturedNetModel
import com.zenrelin.data.treatment.model.server.UserTreatmentsResponseNetModel
import com.zenrelin.commonKotlin.model.Response
import kotlin.collections.r_2

internal object CombineFeaturedAndTreatments : (Response<List<TreatmentRepoModel>>, Response<List<FeaturedNetModel>>, Response<UserTreatmentsResponseNetModel>) -> Response<TreatmentResponseRepoModel> {

    override fun invoke(
        allTreatmentsResponse: Response<List<TreatmentRepoModel>>,
        featuredIdListResponse: Response<List<FeaturedNetModel>>,
        userTreatmentIdListResponse: Response<UserTreatmentsResponseNetModel>,
    ): Response<TreatmentResponseRepoModel> {
        c_2.a.a(
            "LOG combineLatest allTreatmentsResponse=$allTreatmentsResponse" +
                "\nfeaturedIdListResponse=$featuredIdListResponse" +
                    "\nuserTreatmentIdListResponse=$userTreatmentIdListResponse",
        )
        // This check runs before the Success check, so a failed input is never reported as
        // Loading. The first failure in argument order supplies the throwable, and
        // Throwable("Error") is the last fallback.
        if (allTreatmentsResponse is com.zenrelin.commonKotlin.model.Response.Failure ||
            featuredIdListResponse is com.zenrelin.commonKotlin.model.Response.Failure ||
            userTreatmentIdListResponse is com.zenrelin.commonKotlin.model.Response.Failure

        ) {
            return com.zenrelin.commonKotlin.model.Response.Failure(
                (allTreatmentsResponse as? com.zenrelin.commonKotlin.model.Response.Failure)?.throwable
                    ?: (featuredIdListResponse as? com.zenrelin.commonKotlin.model.Response.Failure)?.throwable
                    ?: (userTreatmentIdListResponse as? com.zenrelin.commonKotlin.model.Response.Failure)?.throwable
                    ?: Throwable("Error"),
            )
        }

        // Any input that is neither Failure nor Success, such as Loading, makes the whole result
        // Loading.
        if (allTreatmentsResponse !is com.zenrelin.commonKotlin.model.Response.Success ||
            featuredIdListResponse !is com.zenrelin.commonKotlin.model.Response.Success ||
            userTreatmentIdListResponse !is com.zenrelin.commonKotlin.model.Response.Success
        ) {
            return com.zenrelin.commonKotlin.model.Response.Loading
        }

        val allTreatments = allTreatmentsResponse.data
        val userTreatmentIds = userTreatmentIdListResponse.data
        // The order follows the user's list, not the catalogue, and ids with no catalogue entry
        // are dropped: user ids [b, x, a] against catalogue [a, b] give [b, a].
        val userTreatments = userTreatmentIds.treatmentList.map { it.treatmentId }.mapNotNull { id ->
            allTreatments.find { it.id == id }
        }
        val filters = userTreatmentIds.filters

        return com.zenrelin.commonKotlin.model.Response.Success(
            TreatmentResponseRepoModel(
                userTreatments,
                filters,
                r_2.g1(featuredIdListResponse.data).mapNotNull { featuredTreatment ->
                    allTreatments.find { fullTreatment ->
                        fullTreatment.id == featuredTreatment.treatment_id
                    }?.let { model ->
                        FeaturedRepoModel(
                            label = featuredTreatment.label,
                            treatment = model,
                        )
                    }
                },
            ),
        )
    }
}
