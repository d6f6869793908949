package com.zenrelin.net.repositories

import io.reactivex.Single

/**
 * The user's purchase records on this device.
 */
interface SubscriptionRepository {
    /** Forgets the records, as on log-out. */
    fun clearRecords(): Single<Unit>
}
