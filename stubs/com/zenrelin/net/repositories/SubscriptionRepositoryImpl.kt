// Stand-in for the store-billing subscription records (no billing service here): the user has
// bought nothing, so there are no records to keep and clearing them always succeeds.
package com.zenrelin.net.repositories

import io.reactivex.Single

class SubscriptionRepositoryImpl : SubscriptionRepository {
    override fun clearRecords(): Single<Unit> = Single.just(Unit)
}
