/*
 * Decides whether the featured entries in treatmentIdsSubject can be reused for the user in the
 * incoming response, or must be fetched again. Reuse needs no forced refresh, a non-empty cache, a
 * stored repository.currentUser, and matching treatment progress fields. A fetch goes through
 * StoreFeaturedIds, which records the new user and the new list.
 */
package com.zenrelin.data.treatment

import W7.f_2
import api.ApiResponse
import com.zenrelin.data.plans.impl.FunctionWrapper
import com.zenrelin.data.treatment.model.server.FeaturedNetModel
import com.zenrelin.data.user.model.user.UserRepoModel
import io.reactivex.internal.operators.single.b_2

internal class LoadFeaturedIdsFromCache(
    private val repository: TreatmentRepository,
    private val forceNetworkRequest: Boolean,
) : (ApiResponse<UserRepoModel>) -> f_2<List<FeaturedNetModel>> {
    override fun invoke(input: ApiResponse<UserRepoModel>): f_2<List<FeaturedNetModel>> {
        val cache = repository.treatmentIdsSubject.value
        val canUseFromCache = !forceNetworkRequest && !cache.isNullOrEmpty()
        // The incoming response must carry a user; a null value throws NullPointerException here.
        val currentUser = input.value!!

        // Cached featured ids stay valid only while the user's treatment progress is unchanged.
        val isEqualToPrefCurrentUser = canUseFromCache && repository.currentUser != null &&
            repository.currentUser?.lastTreatmentId == currentUser.lastTreatmentId &&
            repository.currentUser?.hasTreatmentPlan == currentUser.hasTreatmentPlan &&
            repository.currentUser?.treatmentPlan?.id == currentUser.treatmentPlan?.id &&
            repository.currentUser?.treatmentPlan?.lastCompletedNonEmptyDay?.day == currentUser.treatmentPlan?.lastCompletedNonEmptyDay?.day &&
            repository.currentUser?.treatmentPlan?.lastCompletedNonEmptyDay?.lastCompletedTreatmentInfo?.id == currentUser.treatmentPlan?.lastCompletedNonEmptyDay?.lastCompletedTreatmentInfo?.id

        // With the same plan id but lastCompletedNonEmptyDay.day 3 stored and 4 incoming, the
        // match fails and the list is fetched again. Fields that are null on both sides count as
        // equal. On a hit the incoming user replaces the stored one.
        return if (isEqualToPrefCurrentUser) {
            repository.currentUser = currentUser
            f_2.g(cache)
        } else {
            val featuredIds = repository.treatmentService.fetchFeaturedTreatmentIds()
            b_2(featuredIds, FunctionWrapper(21, StoreFeaturedIds(repository, currentUser)), 1).c()
        }
    }
}
