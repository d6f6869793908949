package com.zenrelin.treatments

import com.zenrelin.data.treatment.model.client.TreatmentRepoModel

/**
 * A row of the treatments list; [id] is its stable id in the list.
 */
sealed class ListItem(val id: Long)

data class HeaderItem(val showSeeAll: Boolean) : ListItem(1)

object CarouselItem : ListItem(2)

object FiltersItem : ListItem(3)

object NoResultsItem : ListItem(4)

data class TreatmentItem(val treatment: TreatmentRepoModel) : ListItem(treatment.id.hashCode().toLong() shl 8)

object ShimmerHeaderItem : ListItem(5)

object ShimmerCarouselItem : ListItem(6)

object ShimmerFiltersItem : ListItem(7)

data class ShimmerTreatmentItem(val index: Int) : ListItem(8L + index)

/** A filter chip of the filter row. */
data class FilterItem(val id: Long, val label: String, val isSelected: Boolean)
