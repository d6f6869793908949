package com.zenrelin.data.treatment

import W7.d_2
import W7.f_2
import analytics.Analytics
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.data.treatment.model.server.UserTreatmentsResponseNetModel
import com.zenrelin.data.user.model.user.UserRepoModel
import com.zenrelin.net.ext.mapResponse
import io.reactivex.internal.operators.observable.g_2
import io.reactivex.internal.operators.observable.x_2
import io.reactivex.subjects.BehaviorSubject
import mapper.TreatmentModelMapper
import user.UserRepository
import wa.a_2

class TreatmentRepository(
    val treatmentService: TreatmentService,
    val userRepository: UserRepository,
    val treatmentModelMapper: TreatmentModelMapper,
    val analytics: Analytics
) {
    /**
     * Starts as an empty list so subscribers get a value before any fetch. Only loadFeaturedIds
     * writes to it, resetting it to empty on a forced refresh.
     */
    val featuredIdsSubject = BehaviorSubject.createDefault<List<String>>(listOf())
    /**
     * Also starts empty. It is cleared only when loadTreatmentIds gets forceRefresh true, which
     * fetchFeaturedAndTreatmentList never passes.
     */
    val treatmentIdsSubject = BehaviorSubject.createDefault<List<String>>(listOf())
    val userTreatmentsSubject = BehaviorSubject.createDefault(
        UserTreatmentsResponseNetModel(listOf(), listOf())
    )

    /**
     * Set to each emitted user just before that user's request, so it tracks the latest requester.
     * Stays null until the first emission.
     */
    var currentUser: UserRepoModel? = null

    fun loadAllTreatments(): x_2<Response<List<TreatmentRepoModel>>> {
        val userUpdates = x_2(userRepository.getUserDataObservable(), { user: UserRepoModel -> user }, 2)
        val distinctUsers: f_2<UserRepoModel> = g_2(userUpdates, 0)
        return distinctUsers
            .b { user ->
                currentUser = user
                treatmentService.fetchAllTreatments()
            }
            .b { response -> response }
            .i()
            .mapResponse { it }
    }

    fun fetchFeaturedAndTreatmentList(forceRefresh: Boolean): x_2<*> {
        val allTreatments = loadAllTreatments()
        val featuredIds = loadFeaturedIds(forceRefresh)
        // Always false here, so forceRefresh resets only the featured ids.
        val treatmentIds = loadTreatmentIds(false)
        // Emits the latest all-treatments, featured ids and treatment ids together
        val combined: f_2<*> = f_2.a(
            a_2({ all: Any, featured: Any, ids: Any -> Triple(all, featured, ids) }, false),
            d_2.a,
            allTreatments, featuredIds, treatmentIds
        )
        return g_2(combined, 0).i().mapResponse { it }
    }

    /**
     * Loads the full list and picks one entry. The Response carries null when no treatment has
     * this id, and the first match when ids repeat.
     */
    fun fetchTreatment(treatmentId: String): x_2<Response<TreatmentRepoModel?>> {
        val userUpdates: f_2<UserRepoModel> =
            x_2(userRepository.getUserDataObservable(), { user: UserRepoModel -> user }, 2)
        return userUpdates
            .b { user ->
                currentUser = user
                treatmentService.fetchAllTreatments()
            }
            .b { response -> response }
            .i()
            .mapResponse { treatments: List<TreatmentRepoModel> ->
                treatments.find { it.id == treatmentId }
            }
    }

    private fun loadFeaturedIds(forceRefresh: Boolean): x_2<*> {
        val userUpdates = x_2(userRepository.getUserDataObservable(), { user: UserRepoModel -> user }, 2)
        val distinctUsers: f_2<UserRepoModel> = g_2(userUpdates, 0)
        return distinctUsers
            .b { user ->
                currentUser = user
                // The reset happens before the request is made, so observers of featuredIdsSubject
                // see an empty list while new ids load.
                if (forceRefresh) {
                    featuredIdsSubject.onNext(listOf())
                }
                treatmentService.fetchFeaturedTreatmentIds()
            }
            .b { response -> response }
            .i()
            .mapResponse { it }
    }

    private fun loadTreatmentIds(forceRefresh: Boolean): x_2<*> {
        val userUpdates = x_2(userRepository.getUserDataObservable(), { user: UserRepoModel -> user }, 2)
        val distinctUsers: f_2<UserRepoModel> = g_2(userUpdates, 0)
        return distinctUsers
            .b { user ->
                currentUser = user
                if (forceRefresh) {
                    treatmentIdsSubject.onNext(listOf())
                }
                treatmentService.fetchUserTreatments()
            }
            .b { response -> response }
            .i()
            .mapResponse { it }
    }

}
