/*
 * Shows a grid of treatments with a featured carousel and a row of filters, swapping shimmer
 * placeholder adapters for the real adapters once the view model delivers content. configureView
 * sets up the list, the error button and a reload on every emission of the locally stored user
 * data. onSuccess refills both adapters from TreatmentsUiState, and handleError hides the list
 * behind an error view. Item clicks go to a TreatmentsHost parent when there is one, otherwise
 * through navigation directions, while see-all, carousel and filter events go to the view model.
 */
package com.zenrelin.treatments

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Y_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrelin.china.R
import com.zenrelin.data.treatment.model.client.FeaturedRepoModel
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.treatments.adapters.FilterAdapter
import com.zenrelin.treatments.adapters.ShimmerAdapter
import com.zenrelin.treatments.adapters.TreatmentsAdapter
import com.zenrelin.treatments.databinding.FragmentTreatmentsBinding
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.ext.hide
import com.zenrelin.ui.ext.navigateByDirections
import com.zenrelin.ui.ext.show
import com.zenrelin.ui.fragments.ObservingViewBindingFragment
import decoration.SpacingDecorationBuilder
import com.zenrelin.ui.state.ModalMessage as ErrorMessage
import kotlin.reflect.full.functions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import listener.PlansListener
import user.UserRepository
import scroll.ScrollListener

/**
 * Displays the mobile app treatments list and catches navigation
 * for starting treatments on different screens.
 *
 */
@SuppressLint("InflateParams")
class TreatmentsFragment : ObservingViewBindingFragment<TreatmentsUiState, FragmentTreatmentsBinding>(), PlansListener {

    // Inflates the binding through its generated static inflate(inflater, container, attachToParent)
    private val viewBindingDelegate = ViewBindingDelegate(this, FragmentTreatmentsBinding::class) { inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean ->
        FragmentTreatmentsBinding::class.functions
            .first { it.name == "inflate" && it.parameters.size == 3 }
            .call(inflater, container, attachToParent) as FragmentTreatmentsBinding
    }
    /**
     * The binding comes from the reflective lookup above, which picks the generated inflate method
     * with exactly three parameters and casts its result.
     */
    override val viewBinding by viewBindingDelegate

    override val viewModel: TreatmentsViewModel by stateViewModel()

    private val tracker: UserRepository by inject()
    /**
     * Inflated without a parent, which is why the InflateParams warning is suppressed, and handed
     * to TreatmentsAdapter as a ready view. It starts with a filter shimmer adapter until
     * onSuccess attaches filtersAdapter.
     */
    private val filtersView by lazy {
        (layoutInflater.inflate(R.layout.item_filters, null, false) as RecyclerView).apply {
            setHasFixedSize(true)

            addItemDecoration(
                SpacingDecorationBuilder(this).apply {
                    topSpace = resources.getDimensionPixelSize(R.dimen.default_margin_0_75x)
                    spaceBetweenItems = resources.getDimensionPixelSize(R.dimen.default_margin_1_5x)
                    sideSpace = resources.getDimensionPixelSize(R.dimen.default_margin_1_5x)
                }.build(),
            )

            adapter = ShimmerAdapter(ShimmerAdapter.TYPE_FILTER)
        }
    }

    /**
     * Lazy, so it is first built when onSuccess touches it, which also forces filtersView into
     * existence. The function references route adapter events to this fragment's handlers.
     */
    private val treatmentsAdapter by lazy {
        TreatmentsAdapter(
            ::seeAllClicked,
            ::onTreatmentItemClick,
            ::onFeaturedItemClick,
            ::featuredItemSelected,
            filtersView,
        )
    }

    /**
     * Each tapped filter string goes through filterClicked to the view model unchanged.
     */
    private val filtersAdapter = FilterAdapter(::filterClicked)

    override fun configureView() {
        viewBinding.rvTreatments.apply {
            setHasFixedSize(true)
            addItemDecoration(
                SpacingDecorationBuilder(this).apply {
                    topSpace = resources.getDimensionPixelSize(R.dimen.default_margin)
                    spaceBetweenItems = resources.getDimensionPixelSize(R.dimen.default_margin_1_5x)
                    sideSpace = resources.getDimensionPixelSize(R.dimen.default_margin_1_5x)
                }.build()
            )
            // Placeholders stay until onSuccess swaps in treatmentsAdapter. Stable ids let
            // RecyclerView keep item views across full data set changes.
            adapter = ShimmerAdapter(ShimmerAdapter.TYPE_TREATMENT).apply {
                setHasStableIds(true)
            }

            addOnScrollListener(
                ScrollListener(this@TreatmentsFragment, viewBinding)
            )

            (layoutManager as GridLayoutManager).apply {
                // The cast requires rvTreatments to be laid out by a GridLayoutManager, otherwise
                // it throws ClassCastException. TreatmentsSpanLookup then decides how many columns
                // each item spans.
                spanSizeLookup = TreatmentsSpanLookup(this, viewBinding.rvTreatments)
            }
        }

        viewBinding.evTreatmentsError.setOnButtonClickListener {
            // The retry button reloads with true, as do the user-data observer and
            // onHiddenChanged, while onRefresh passes false.
            viewModel.reload(true)
        }

        // Any emission of the locally stored user (its device with it) forces a reload. Observing
        // with the view lifecycle stops delivery once the fragment's view is destroyed.
        Y_2((tracker as UserRepositoryImpl).localSource.userDataSingle())
            .observe(viewLifecycleOwner) {
                viewModel.reload(true)
            }
    }

    override fun onViewReadyLate() {
        observeLaunchDestination(R.id.graph_login)
    }

    override fun onSuccess(content: TreatmentsUiState?) {
        // A null state returns early and leaves the current screen as it is.
        content ?: return
        viewBinding.evTreatmentsError.hide()

        treatmentsAdapter.listItems.apply {
            // Clearing first means a null or empty treatments list leaves the adapter empty
            // instead of showing stale items.
            clear()
            if (content.treatments.isNullOrEmpty().not()) {
                addAll(content.treatments)
            }
        }

        treatmentsAdapter.run {
            featuredItems = content.featured
            carouselPosition = content.carouselPosition

            // A full rebind, because the list, featured items and carousel position are replaced
            // together.
            notifyDataSetChanged()
        }

        // With no treatments the shimmer adapter stays attached, although the list is still made
        // visible below.
        if (content.treatments.isNotEmpty()) {
            viewBinding.rvTreatments.run {
                // check if adapter is already set. Otherwise list will be reloaded anyway
                if (adapter != treatmentsAdapter) {
                    adapter = treatmentsAdapter
                }
            }
        }

        // Restores the list after handleError set it to INVISIBLE.
        viewBinding.rvTreatments.visibility = View.VISIBLE

        filtersAdapter.items
            .apply {
                clear()
                if (content.filters.isNullOrEmpty().not()) {
                    addAll(content.filters)
                }
            }
        // Notified before the adapter swap, so filtersAdapter already holds the new items when it
        // is attached.
        filtersAdapter.notifyDataSetChanged()
        if (content.filters.isNotEmpty()) {
            filtersView.run {
                // check if adapter is already set. Otherwise list will be reloaded anyway
                if (adapter != filtersAdapter) {
                    adapter = filtersAdapter
                }
            }
        }
        // The shutter is removed only after both lists have been filled.
        viewBinding.vTreatmentsRecyclerViewShutter.visibility = View.GONE
        hideLoading()
    }

    override fun hideLoading() {
        viewBinding.loading.hide()
    }

    override fun handleError(message: ErrorMessage) {
        // INVISIBLE rather than GONE keeps the list's layout space while the error view shows
        // message.message as its title.
        viewBinding.rvTreatments.visibility = View.INVISIBLE
        viewBinding.evTreatmentsError.setTitleText(message.message)
        viewBinding.evTreatmentsError.show()
        hideLoading()
    }

    override fun showLoading() {
        viewBinding.loading.show()
    }

    fun onTreatmentItemClick(treatment: TreatmentRepoModel) {
        // Inside a TreatmentsHost parent, a tap calls host.openTreatment. As a standalone
        // destination it navigates to plans with treatment.id.
        when (val host = parentFragment) {
            is TreatmentsHost -> host.openTreatment(treatment)
            else -> navigateByDirections(TreatmentsListFragmentDirections.actionTreatmentsToPlans(treatmentId = treatment.id))
        }
    }

    private fun onFeaturedItemClick(featured: FeaturedRepoModel) {
        // Featured cards open exactly like list items, using the treatment they wrap.
        onTreatmentItemClick(featured.treatment)
    }

    private fun seeAllClicked() {
        viewModel.onSeeAllClicked()
    }

    private fun featuredItemSelected(position: Int) {
        viewModel.onFeaturedItemSelected(position)
    }

    private fun filterClicked(filter: String) {
        viewModel.onFilterClicked(filter)
    }

    override fun onRefresh() {
        viewModel.reload(false)
    }

    /**
     * Wraps a string resource id into an error message with the generic error title and false as
     * its third argument, then reuses handleError.
     */
    override fun showErrorMessage(messageId: Int) =
        handleError(ErrorMessage(messageId, R.string.generic_error_title, false))

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment becomes visible again it reloads with true.
        if (hidden.not()) viewModel.reload(true)
    }
}
