package com.zenrelin.treatments

import com.zenrelin.data.treatment.model.client.FeaturedRepoModel
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel

/** One of the user's treatment filters, by its title, and whether it is selected. */
data class TreatmentFilter(val title: String, val selected: Boolean) {
    companion object {
        @JvmStatic
        fun withSelected(filter: TreatmentFilter, selected: Boolean) = filter.copy(selected = selected)
    }
}

/**
 * The catalogue as the view model keeps it: the filters, the treatments they let through, all the
 * user's treatments, the featured ones and the carousel's page.
 */
data class TreatmentsState(
    val filters: List<TreatmentFilter> = emptyList(),
    val treatments: List<TreatmentRepoModel> = emptyList(),
    val allTreatments: List<TreatmentRepoModel> = emptyList(),
    val featured: List<FeaturedRepoModel> = emptyList(),
    val carouselPosition: Int = 0,
) {
    companion object {
        @JvmStatic
        fun copyWith(state: TreatmentsState, filters: List<TreatmentFilter>, treatments: List<TreatmentRepoModel>) =
            state.copy(filters = filters, treatments = treatments)
    }
}

/** What the treatments screen shows: its rows, the carousel's items and page, the filter chips. */
data class TreatmentsUiState(
    val treatments: List<ListItem>,
    val featured: List<FeaturedRepoModel>,
    val filters: List<FilterItem>,
    val carouselPosition: Int,
)
