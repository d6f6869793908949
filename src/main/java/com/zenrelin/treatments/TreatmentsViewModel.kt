/*
 * Fetches featured and user treatments, keeps them in a TreatmentsState and turns each new state
 * into rows and chips posted as a LoadingState. Reload, filter clicks and see-all all pass through
 * updateState, the last two under a lock on the view model; the filter selection and carousel page
 * are written to the SavedStateHandle so they survive a restored process.
 */
package com.zenrelin.treatments

import androidx.lifecycle.SavedStateHandle
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.treatment.TreatmentRepository
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.ui.state.ContentState
import com.zenrelin.ui.state.LoadingState
import com.zenrelin.ui.viewModels.BaseViewModel
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer

/**
 * The treatment catalogue: the featured treatments, the user's treatments and their filters.
 * Selected filters narrow the list; the selection and the carousel's page live in the saved state.
 */
class TreatmentsViewModel(
    private val treatmentRepository: TreatmentRepository,
    private val computationScheduler: Scheduler,
    private val workScheduler: Scheduler,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Only the carousel page is restored here; the lists stay empty until the first Success.
     */
    var state = TreatmentsState(carouselPosition = savedStateHandle.get<Int>(KEY_CAROUSEL) ?: 0)
        private set

    /**
     * The list is copied into an ArrayList, a type the SavedStateHandle can store.
     */
    var selectedFilterTitles: List<String>
        get() = savedStateHandle.get<ArrayList<String>>(KEY_FILTERS) ?: emptyList()
        set(value) = savedStateHandle.set(KEY_FILTERS, ArrayList(value))

    override fun loadData() = reload(false)

    fun reload(forceRefresh: Boolean) {
        // Results arrive on the computation scheduler, off the main thread, which is why the state
        // is posted rather than set.
        subscribeObservable(
            treatmentRepository.fetchFeaturedAndTreatmentList(forceRefresh)
                .subscribeOn(workScheduler)
                .observeOn(computationScheduler),
            tag = KEY_FILTERS,
            onError = Consumer(::showError),
        ) { response ->
            when (response) {
                is Response.Loading -> stateLiveData.postValue(ContentState)
                is Response.Failure -> showError(response.throwable)
                is Response.Success -> synchronized(this) {
                    // Saved titles missing from the new filters are dropped, e.g. saved [Sleep,
                    // Focus] with filters [Focus, Calm] gives [Focus]; the saved list itself is
                    // not rewritten.
                    val selected = selectedFilterTitles.filter { it in response.data.filters }
                    updateState(
                        state.copy(
                            filters = response.data.filters.map { TreatmentFilter(it, it in selected) },
                            treatments = filterTreatments(selected, response.data.treatments),
                            allTreatments = response.data.treatments,
                            featured = response.data.featured,
                        )
                    )
                }
            }
        }
    }

    fun onFilterClicked(title: String) = synchronized(this) {
        // Every filter with this title is toggled; an unknown title changes nothing but still
        // rebuilds the state.
        val filters = state.filters.map { if (it.title == title) TreatmentFilter.withSelected(it, !it.selected) else it }
        val selected = filters.filter { it.selected }.map { it.title }
        selectedFilterTitles = selected
        // Filtering starts from allTreatments, so deselecting a filter widens the list again.
        updateState(TreatmentsState.copyWith(state, filters, filterTreatments(selected, state.allTreatments)))
    }

    /** Clears the filters, so that the whole list shows again. */
    fun onSeeAllClicked() = synchronized(this) {
        selectedFilterTitles = emptyList()
        updateState(TreatmentsState.copyWith(state, state.filters.map { it.copy(selected = false) }, state.allTreatments))
    }

    fun onFeaturedItemSelected(position: Int) {
        savedStateHandle.set(KEY_CAROUSEL, position)
        // Nothing is posted here; the new page reaches the screen with the next updateState.
        state = state.copy(carouselPosition = position)
    }

    fun updateState(state: TreatmentsState) {
        this.state = state
        val anySelected = state.filters.any { it.selected }
        // For example, one selected filter and no matches gives Carousel, Header with see-all,
        // Filters, NoResults; no filters at all leaves out the Filters row.
        val rows = listOf(CarouselItem, HeaderItem(showSeeAll = anySelected)) +
            (if (state.filters.isEmpty()) emptyList() else listOf(FiltersItem)) +
            (if (state.treatments.isEmpty() && anySelected) listOf(NoResultsItem) else state.treatments.map(::TreatmentItem))
        // A chip's id is its index, so ids shift when the filter order changes.
        val chips = state.filters.mapIndexed { index, filter -> FilterItem(index.toLong(), filter.title, filter.selected) }
        stateLiveData.postValue(LoadingState(TreatmentsUiState(rows, state.featured, chips, state.carouselPosition)))
    }

    companion object {
        private const val KEY_FILTERS = "selectedFilterTitles"
        private const val KEY_CAROUSEL = "carouselPosition"

        /** The treatments that carry any of the selected filters; all of them when none is selected. */
        fun filterTreatments(selected: List<String>, treatments: List<TreatmentRepoModel>): List<TreatmentRepoModel> =
            if (selected.isEmpty()) treatments else treatments.filter { treatment -> treatment.filters.any { it in selected } }
    }
}
