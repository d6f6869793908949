/*
 * Ends a session: logs out on the server, then clears cookies and deletes the local user, device
 * treatments and subscription records before emitting the server's response.
 */
package com.zenrelin.data.login

import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.zenrelin.data.treatment.TreatmentRepository
import user.UserRepository
import io.reactivex.Single
import io.reactivex.subjects.c_2
import com.zenrelin.net.repositories.SubscriptionRepository

class LogOutHelper(
    val cookieJar: ClearableCookieJar,
    val userRepository: UserRepository,
    val treatmentRepository: TreatmentRepository,
    val loginRepository: LoginRepository,
    val subscriptionRepository: SubscriptionRepository,
) {

    val logoutSubject: c_2<Unit> = c_2()

    /**
     * Server errors arrive as an item, so local data is cleared even when the server logout fails.
     */
    fun logOut() = loginRepository.logOut()
        .flatMap { response ->
            cookieJar.clear()
            // If any delete fails, zip fails the whole stream.
            Single.zip(
                userRepository.deleteUser(),
                treatmentRepository.deleteAllTreatmentsFromDevice(),
                subscriptionRepository.clearRecords()
            ) { _, _, _ -> response }
                .toObservable()
        }
}
