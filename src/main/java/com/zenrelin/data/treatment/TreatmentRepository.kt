package com.zenrelin.data.treatment

import W7.f_2
import com.zenrelin.analytics.Analytics
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.data.treatment.model.client.TreatmentResponseRepoModel
import com.zenrelin.data.treatment.model.server.FeaturedNetModel
import com.zenrelin.data.treatment.model.server.UserTreatmentsResponseNetModel
import com.zenrelin.data.user.model.user.UserRepoModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.functions.Predicate
import io.reactivex.internal.operators.observable.g_2
import io.reactivex.internal.operators.observable.x_2
import io.reactivex.subjects.BehaviorSubject
import treatmentvideo.TreatmentVideoDb
import user.UserRepository

class TreatmentRepository(
    val treatmentService: TreatmentService,
    val userRepository: UserRepository,
    val treatmentModelMapper: TreatmentVideoDb,
    val analytics: Analytics
) {
    /**
     * The loaded catalogue. Starts as an empty list so subscribers get a value before any fetch;
     * StoreTreatments fills it, and loadFeaturedIds resets it to empty on a forced refresh.
     */
    val featuredIdsSubject = BehaviorSubject.createDefault<List<TreatmentRepoModel>>(listOf())
    /**
     * The featured ids. Also starts empty; StoreFeaturedIds fills it.
     */
    val treatmentIdsSubject = BehaviorSubject.createDefault<List<FeaturedNetModel>>(listOf())
    val userTreatmentsSubject = BehaviorSubject.createDefault(
        UserTreatmentsResponseNetModel(listOf(), listOf())
    )

    /**
     * The user the featured ids were last fetched or reused for. Stays null until then.
     */
    var currentUser: UserRepoModel? = null

    /** Each distinct signed-in user. */
    private fun <T : Any> users(unwrap: (T) -> Any?, source: Observable<T>): f_2<T> =
        g_2(x_2(source, Predicate<T> { unwrap(it) != null }, 2), 0)

    fun loadAllTreatments(): f_2<Response<List<TreatmentRepoModel>>> = f_2.wrap(
        users(LoadAllTreatmentsUnwrap, userRepository.getUserDataObservable())
            .flatMap(LoadAllTreatmentsFromCache(this)::invoke)
            .flatMap(FetchAllTreatmentsSuccess::invoke)
            .onErrorReturn(FetchAllTreatmentsError::invoke)
    ).i()

    fun fetchFeaturedAndTreatmentList(forceRefresh: Boolean): f_2<Response<TreatmentResponseRepoModel>> {
        val allTreatments = loadAllTreatments()
        val featuredIds = loadFeaturedIds(forceRefresh)
        // Always false here, so forceRefresh resets only the featured ids.
        val treatmentIds = loadTreatmentIds(false)
        // Emits the latest all-treatments, featured ids and treatment ids together
        return f_2.wrap(
            Observable.combineLatest(allTreatments, featuredIds, treatmentIds, Function3(CombineFeaturedAndTreatments::invoke))
                .startWith(Response.Loading)
                .onErrorReturn(FetchFeaturedAndTreatmentListError::invoke)
        )
    }

    /**
     * Picks one entry of the loaded catalogue, loading it first when it is not cached. Failure when
     * no treatment has this id; the first match when ids repeat.
     */
    fun fetchTreatment(treatmentId: String): f_2<Response<TreatmentRepoModel>> = f_2.wrap(
        users(FetchTreatmentUnwrap, userRepository.getUserDataObservable())
            .flatMap(FetchTreatmentFromCache(this)::invoke)
            .flatMap(FindTreatmentById(this, treatmentId)::invoke)
            .startWith(Response.Loading)
            .onErrorReturn(FetchTreatmentError(this, treatmentId)::invoke)
    )

    private fun loadFeaturedIds(forceRefresh: Boolean): Observable<Response<List<FeaturedNetModel>>> =
        users(LoadFeaturedIdsUnwrap, userRepository.getUserDataObservable())
            // The reset happens before the request is made, so observers of featuredIdsSubject
            // see an empty list while new ids load.
            .doOnNext { if (forceRefresh) featuredIdsSubject.onNext(listOf()) }
            .flatMap(LoadFeaturedIdsFromCache(this, forceRefresh)::invoke)
            .flatMap(WrapFeaturedIds::invoke)
            .onErrorReturn(FeaturedIdsError::invoke)

    private fun loadTreatmentIds(forceRefresh: Boolean): Observable<Response<UserTreatmentsResponseNetModel>> =
        users(LoadTreatmentIdsUnwrap, userRepository.getUserDataObservable())
            .flatMap(LoadTreatmentIdsFromCache(this, forceRefresh)::invoke)
            .flatMap(WrapUserTreatmentIds::invoke)
            .onErrorReturn(UserTreatmentIdsError::invoke)

    /**
     * Forgets the treatments kept on the device and every cached list, as on log-out.
     */
    fun deleteAllTreatmentsFromDevice(): Single<Unit> = treatmentModelMapper.deleteAll().doOnSuccess {
        featuredIdsSubject.onNext(listOf())
        treatmentIdsSubject.onNext(listOf())
        userTreatmentsSubject.onNext(UserTreatmentsResponseNetModel(listOf(), listOf()))
        currentUser = null
    }
}
