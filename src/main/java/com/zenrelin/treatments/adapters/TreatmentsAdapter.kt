/*
 * Drives the treatments screen's RecyclerView. listItems mixes headers, a featured carousel, a
 * filters row, treatments, a no-results row and shimmer placeholders; getItemViewType maps each
 * item class to a private view type, and onCreateViewHolder builds the matching holder. Binding
 * fills treatment rows, toggles the see-all button, hands the shared filtersView to its row, and
 * refreshes the carousel from featuredItems and carouselPosition, both of which are read whenever
 * a carousel holder is created or bound. Nothing in this class calls notify, so rebinding after
 * listItems or featuredItems change is triggered from outside.
 */
package com.zenrelin.treatments.adapters

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.rd.PageIndicatorView
import com.zenrelin.china.R
import com.zenrelin.data.treatment.model.client.FeaturedRepoModel
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.ftue.CarouselPageChangeListener
import com.zenrelin.treatments.CarouselItem
import com.zenrelin.treatments.FiltersItem
import com.zenrelin.treatments.HeaderItem
import com.zenrelin.treatments.ListItem
import com.zenrelin.treatments.NoResultsItem
import com.zenrelin.treatments.ShimmerCarouselItem
import com.zenrelin.treatments.ShimmerFiltersItem
import com.zenrelin.treatments.ShimmerHeaderItem
import com.zenrelin.treatments.ShimmerTreatmentItem
import com.zenrelin.treatments.TreatmentItem
import app.util.e0_2
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class TreatmentsAdapter(
  val seeAllClickListener: () -> Unit,
  val treatmentClickListener: (TreatmentRepoModel) -> Unit,
  val featuredClickListener: (FeaturedRepoModel) -> Unit,
  val featuredSelectedListener: (Int) -> Unit,
  val filtersView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Item ids feed getItemId with stable ids on, so each item's id must stay the same across
   * updates and differ from every other item's id.
   */
  val listItems = ArrayList<ListItem>()
  var featuredItems: List<FeaturedRepoModel> = emptyList()
  /**
   * This is the page shown when a carousel holder is created or rebound.
   */
  var carouselPosition = 0
  init { this.setHasStableIds(true) }

  override fun getItemCount(): Int = listItems.size

  override fun getItemId(position: Int): Long = listItems[position].id

  /**
   * This is an exhaustive when without else, so adding a ListItem subtype fails to compile until
   * it gets a view type here.
   */
  override fun getItemViewType(position: Int): Int = when (listItems[position]) {
    is HeaderItem -> TYPE_HEADER
    is TreatmentItem -> TYPE_TREATMENT
    is CarouselItem -> TYPE_CAROUSEL
    is FiltersItem -> TYPE_FILTERS
    is NoResultsItem -> TYPE_NO_RESULTS
    is ShimmerHeaderItem -> TYPE_SHIMMERING_HEADER
    is ShimmerTreatmentItem -> TYPE_SHIMMERING_TREATMENT
    is ShimmerFiltersItem -> TYPE_SHIMMERING_FILTERS
    is ShimmerCarouselItem -> TYPE_SHIMMERING_CAROUSEL
  }

  /**
   * Each holder cast relies on onCreateViewHolder building that holder for the view type
   * getItemViewType gives the item. No-results and shimmer items fall to the empty else because
   * their layouts are static.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val listItem = listItems[position]
    when (listItem) {
      is TreatmentItem -> {
        // The cast is safe because TreatmentItem maps to TYPE_TREATMENT, and that type always
        // creates TreatmentItemViewHolder.
        val holder = holder as TreatmentItemViewHolder
        val item = listItem.treatment
        holder.item = listItem
        holder.nameView.text = item.name
        holder.durationView.text = item.duration
        holder.captionView.text = item.thumbnailDescription
        holder.intensityView.setTreatmentIntensity(item.intensity.key)
        // Loads the treatment thumbnail into the image view
        i3.a_2
            .L(holder.thumbnailView)
            .s(item.thumbnailUrl)
            .n()
            .u(DrawableTransitionOptions())
            .F(holder.thumbnailView)
      }
      is HeaderItem -> {
        val holder = holder as SeeAllViewHolder
        // GONE rather than INVISIBLE, so the button takes no room when showSeeAll is false.
        holder.seeAllButton.visibility = if (listItem.showSeeAll) VISIBLE else GONE
      }
      is FiltersItem -> {
        val holder = holder as FiltersHolderViewHolder
        val container = holder.itemView as ViewGroup
        // The same filtersView instance from the constructor is passed for every filters row,
        // together with this row's frame.
        e0_2.J(holder.filtersView, container)
      }
      is CarouselItem -> {
        val holder = holder as CarouselViewHolder
        val featureditems = featuredItems
        val carouselPosition = carouselPosition
        val pagerView = holder.viewPager
        val pagerAdapter = pagerView.adapter as FeaturedItemsPagerAdapter
        // setItems skips the update when the contents are unchanged, so rebinding the same
        // featured list does not rebuild the pages.
        pagerAdapter.setItems(featureditems)
        // Jumps to carouselPosition without animation; if it is 2, the rebound pager opens
        // directly on its third page.
        pagerView.setCurrentItem(carouselPosition, false)
        pagerView.visibility = if (featureditems.isNotEmpty()) VISIBLE else GONE
        // With 0 or 1 featured items the indicator is hidden; with 3, both the pager and the
        // indicator show.
        holder.pageIndicator.visibility = if (featureditems.size <= 1) GONE else VISIBLE
      }
      else -> {

      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    fun layoutInflater(): LayoutInflater = LayoutInflater.from(parent.context)

    // Any view type without a branch throws, which would mean getItemViewType and this when
    // disagree.
    return when (viewType) {
      TYPE_TREATMENT -> TreatmentItemViewHolder(layoutInflater().inflate(R.layout.item_treatment, parent, false), treatmentClickListener)
      TYPE_CAROUSEL -> {
        val view = layoutInflater().inflate(R.layout.item_carousel, parent, false) as ViewGroup
        val viewPager = view.findViewById<ViewPager>(R.id.carouselViewPager) as ViewPager
        val indicatorView = view.findViewById<PageIndicatorView>(R.id.indicatorView) as PageIndicatorView
        // The page change listener receives this adapter, one per created pager.
        viewPager.addOnPageChangeListener(CarouselPageChangeListener(this@TreatmentsAdapter))
        // The pager is seeded with the current featuredItems and page; onBindViewHolder then
        // refreshes both from the fields.
        viewPager.adapter = FeaturedItemsPagerAdapter(featuredItems, featuredClickListener)
        viewPager.setCurrentItem(carouselPosition, false)
        CarouselViewHolder(view, viewPager, indicatorView)
      }
      // Every filters holder gets the single filtersView passed to the constructor rather than a
      // new view.
      TYPE_FILTERS -> FiltersHolderViewHolder(filtersView, layoutInflater().inflate(R.layout.item_filters_holder, parent, false) as FrameLayout)
      TYPE_HEADER -> SeeAllViewHolder(layoutInflater().inflate(R.layout.item_treatments_header, parent, false), seeAllClickListener)
      TYPE_NO_RESULTS -> Hb.d_2(layoutInflater().inflate(R.layout.item_no_filter_results, parent, false))
      TYPE_SHIMMERING_HEADER -> Hb.d_2(layoutInflater().inflate(R.layout.item_shimmering_treatments_header, parent, false))
      TYPE_SHIMMERING_CAROUSEL -> Hb.d_2(layoutInflater().inflate(R.layout.item_shimmering_carousel, parent, false))
      TYPE_SHIMMERING_FILTERS -> {
        // Inflated with a null root, so the layout's own root layout_ attributes are not turned
        // into layout params.
        val view = layoutInflater().inflate(R.layout.item_filters, null, false) as RecyclerView
        view.setHasFixedSize(true)
        // Spacing decoration between the shimmering filter items
        val decorationBuilder = L3.f_2(view)
        decorationBuilder.b = view.resources.getDimensionPixelSize(R.dimen.default_margin_0_75x)
        decorationBuilder.c = view.resources.getDimensionPixelSize(R.dimen.default_margin_1_5x)
        decorationBuilder.d = view.resources.getDimensionPixelSize(R.dimen.default_margin_1_5x)
        view.addItemDecoration(decorationBuilder.d())
        // Six placeholder filter chips, with stable ids from ShimmerAdapter.
        view.adapter = ShimmerAdapter(ShimmerAdapter.TYPE_FILTER)
        Hb.d_2(view)
      }
      TYPE_SHIMMERING_TREATMENT -> Hb.d_2(layoutInflater().inflate(R.layout.item_shimmering_treatment, parent, false))
      else -> throw IllegalArgumentException("unknown viewType: $viewType")
    }
  }

  /**
   * The values only need to be distinct within this adapter; they are private and read only by
   * getItemViewType and onCreateViewHolder.
   */
  companion object {
    private const val TYPE_HEADER = 0
    private const val TYPE_NO_RESULTS = 1
    private const val TYPE_TREATMENT = 2
    private const val TYPE_CAROUSEL = 3
    private const val TYPE_FILTERS = 4
    private const val TYPE_SHIMMERING_CAROUSEL = 5
    private const val TYPE_SHIMMERING_FILTERS = 6
    private const val TYPE_SHIMMERING_TREATMENT = 7
    private const val TYPE_SHIMMERING_HEADER = 8
  }

}
