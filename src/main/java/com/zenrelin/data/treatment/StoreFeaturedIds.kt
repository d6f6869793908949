package com.zenrelin.data.treatment

import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.treatment.model.server.FeaturedNetModel
import com.zenrelin.data.treatment.model.server.FeaturedTreatmentIdListResponseNetModel
import com.zenrelin.data.user.model.user.UserRepoModel

internal class StoreFeaturedIds(
    private val repository: TreatmentRepository,
    private val currentUser: UserRepoModel,
) : (Response<FeaturedTreatmentIdListResponseNetModel>) -> List<FeaturedNetModel> {
    override fun invoke(input: Response<FeaturedTreatmentIdListResponseNetModel>): List<FeaturedNetModel> {
        // currentUser is stored after data is read, so it is not updated when data is null and
        // the !! throws.
        val featured = input.data!!.featured
        repository.currentUser = currentUser
        return featured.also { repository.treatmentIdsSubject.onNext(it) }
    }
}
