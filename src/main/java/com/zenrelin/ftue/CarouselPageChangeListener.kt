package com.zenrelin.ftue

import androidx.viewpager.widget.ViewPager
import com.zenrelin.treatments.adapters.TreatmentsAdapter

/** Keeps the carousel's page in the adapter and reports each page the user turns to. */
class CarouselPageChangeListener(private val adapter: TreatmentsAdapter) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        adapter.carouselPosition = position
        adapter.featuredSelectedListener(position)
    }
}
