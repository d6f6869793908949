/*
 * Shows one treatment plan. onViewReadyEarly seeds the view model with the plan from the
 * navigation arguments and wires the click, scroll, insets and layout listeners. onViewReadyLate
 * observes view-model LiveData to fill the header, the description and the day-by-day treatment
 * list. Scroll offsets, the expansion flag and the description line limit are written to the view
 * model and read back after the view is recreated. renderTreatments updates the list in place,
 * reusing children whose layout matches. Starting a plan either runs at once or waits for a
 * confirmation dialog whose positive button arrives in onDialogAction.
 */
package com.zenrelin.plans.detail

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.google.android.material.appbar.AppBarLayout
import com.zenrelin.china.R
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.plans.databinding.FragmentPlanDetailBinding
import com.zenrelin.plans.databinding.ItemTreatmentPlanDayDividerBinding
import com.zenrelin.plans.databinding.ItemTreatmentPlanDayHeaderBinding
import com.zenrelin.plans.databinding.ItemTreatmentPlanRestDayBinding
import com.zenrelin.plans.databinding.ItemTreatmentPlanTreatmentBinding
import com.zenrelin.ui.dialog.RegularDialogFragment
import com.zenrelin.ui.ext.HapticFeedbackType
import com.zenrelin.ui.ext.ScrollTargetSide
import com.zenrelin.ui.ext.addOnLayoutChangeListenerAdapter
import com.zenrelin.ui.ext.beginTransition
import com.zenrelin.ui.ext.getChildOrNull
import com.zenrelin.ui.ext.getThemeColor
import com.zenrelin.ui.ext.hide
import com.zenrelin.ui.ext.navigateByDirections
import com.zenrelin.ui.ext.navigateHandleDeepLink
import com.zenrelin.ui.ext.observeLayoutChangesUntil
import com.zenrelin.ui.ext.performHaptic
import com.zenrelin.ui.ext.scrollToEnd
import com.zenrelin.ui.ext.scrollToTopSmooth
import com.zenrelin.ui.ext.scrollToView
import com.zenrelin.ui.ext.setClickListeners
import com.zenrelin.ui.ext.setLightStatusBar
import com.zenrelin.ui.ext.setLongClickListeners
import com.zenrelin.ui.ext.viewBindingInflate
import com.zenrelin.ui.fragments.BaseViewBindingFragment
import com.zenrelin.ui.viewModels.postValueSafely
import com.zenrelin.ui.viewModels.setValueSafely
import dialogs.DialogButton
import dialogs.DialogButtons
import events.EventObserver
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.qualifier.named
import fragmentresult.FragmentResultHandler as TreatmentPlanStartedResult
import states.ErrorState
import states.LoadingState

/**
 * The `PlanDetailFragment` class is a `BaseViewBindingFragment` that shows the
 * details of a treatment plan.
 *
 * This Fragment informs about a plan.
 */
class PlanDetailFragment : BaseViewBindingFragment<FragmentPlanDetailBinding>(),
    View.OnClickListener, View.OnLongClickListener {

    companion object {

        /**
         * Sizes the header to the room between a point three description lines below the
         * description's top and the content bottom minus the button bar's height without its top
         * padding. For example, with contentHeight 2000, a description top of 400 and a line
         * height of 50, the top is 550. With a bar height of 200 and top padding 40, the bottom is
         * 1840, so the height is 1290. The height is written only when it differs, so this layout
         * listener does not request a fresh layout on every pass.
         */
        @JvmStatic
        fun updateHeaderHeight(contentHeight: Int, binding: FragmentPlanDetailBinding, fragment: PlanDetailFragment) {
            val scrollContentTop = binding.txtPlanDetailDescription.top + binding.txtPlanDetailDescription.lineHeight * 3
            val scrollContentBottom = contentHeight - (binding.vgPlanDetailButton.height - binding.vgPlanDetailButton.paddingTop)
            // Zero or negative room, as with a very short root, yields null and leaves the current
            // header height unchanged.
            val scrollContentHeight = (scrollContentBottom - scrollContentTop).takeIf { it > 0 }
            if (scrollContentHeight != null && fragment.viewBinding.vgPlanDetailHeader.height != scrollContentHeight) {
                fragment.viewBinding.vgPlanDetailHeader.updateLayoutParams<ViewGroup.LayoutParams> {
                    this.height = scrollContentHeight
                }
            }
        }

    }

    /**
     * Scroll position still waiting to be applied. ScrollRestoreListener sets it to null once the
     * scroll view really reaches it.
     */
    var savedScrollY: Int? = null
    var savedDescriptionLines: Int? = null
    /**
     * Tags for the two confirmation dialogs. onDialogAction matches on them to decide whether a
     * positive button starts the plan.
     */
    val restartDialogTag = "restartTreatmentPlanDialogTag"
    val switchDialogTag = "switchTreatmentPlanDialogTag"
    /**
     * Lazy, because getString needs an attached context and the value is first read during
     * rendering.
     */
    private val formatDay by lazy { getString(R.string.format_treatment_plan_day) }

    /**
     * Lives while the view lives; listeners below capture it as the local binding.
     */
    override val viewBinding: FragmentPlanDetailBinding by viewBindingInflate()

    private val navArgs: PlanDetailFragmentArgs by navArgs()
    private val viewModel by stateViewModel<PlanDetailViewModel>()
    val interpolator = AccelerateDecelerateInterpolator()
    val toolbarColor by lazy { requireContext().getThemeColor(R.attr._color_background) }

    override fun onViewReadyEarly() {
        val binding = viewBinding
        val model = viewModel
        // Seeds the view model with the plan passed through navigation before asking it to refresh
        // its content.
        model.treatmentPlanLiveData.postValueSafely(navArgs.treatmentPlan)
        model.refreshContent()

        setClickListeners(
            this,
            binding.toolbarPlanDetail,
            binding.toolbarPlanDetail.btnBack!!,
            binding.btnPlanDetailDescriptionReadMore,
            binding.btnPlanDetailTreatmentsShowMore,
            binding.btnPlanDetailStartPlan
        )

        setLongClickListeners(
            this,
            binding.toolbarPlanDetail,
        )

        // A zero offset means there is nothing to restore, so takeIf turns it into null. A nonzero
        // scroll Y is later applied by ScrollRestoreListener.
        savedDescriptionLines = viewModel.appBarScrollOffset.takeIf { it != 0 }
        savedScrollY = viewModel.nestedScrollViewScrollY.takeIf { it != 0 }

        // The header height follows the root layout once the first insets arrive.
        var isHeaderHeightListenerAdded = false
        // Insets can be dispatched many times. The flag adds the header-height layout listener
        // only on the first dispatch. Returning the insets unchanged leaves them for the child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(requireView()) { view, insets ->
            if (!isHeaderHeightListenerAdded) {
                isHeaderHeightListenerAdded = true
                view.addOnLayoutChangeListenerAdapter(HeaderHeightLayoutListener(binding, this))
            }
            insets
        }

        // The header must never collapse below the toolbar and its divider.
        val toolbar = binding.toolbarPlanDetail
        // The sizes can be read now only if the toolbar has already been laid out with a real
        // size; otherwise the work waits for its next layout. For example, a 56 px toolbar and a 1
        // px divider give the header a minimum of 57 px.
        if (toolbar.isLaidOut && !toolbar.isLayoutRequested && toolbar.width > 0 && toolbar.height > 0) {
            val divider = viewBinding.dividerPlanDetail
            if (divider.isLaidOut && !divider.isLayoutRequested && divider.width > 0 && divider.height > 0) {
                binding.vgPlanDetailHeader.minimumHeight = divider.height + toolbar.height
            } else {
                // The toolbar has a size but the divider does not yet, so the sum is taken after
                // the divider's next layout.
                divider.doOnNextLayout {
                    binding.vgPlanDetailHeader.minimumHeight = it.height + toolbar.height
                }
            }
        } else {
            // Uses the divider's height as it stands once the toolbar has finished its layout.
            toolbar.doOnNextLayout {
                binding.vgPlanDetailHeader.minimumHeight = viewBinding.dividerPlanDetail.height + it.height
            }
        }

        // Bottom padding equal to the bar's current height keeps the last rows from ending up
        // under the button bar. It is recomputed on every layout change of the bar.
        binding.vgPlanDetailButton.addOnLayoutChangeListenerAdapter {
            binding.vgPlanDetail.updatePadding(bottom = it.height)
        }

        // Day headers are tagged "header" in renderTreatments, which is what makes them sticky
        // here.
        binding.nsvPlanDetail.onStickyHeaderListener = { view ->
            view.tag == "header"
        }

        // Stored on every change so the value outlives this view and can be read back on
        // recreation.
        binding.ablPlanDetail.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            viewModel.appBarScrollOffset = verticalOffset
        })
        binding.nsvPlanDetail.setOnScrollChangeListener { _: NestedScrollView, _, scrollY, _, _ ->
            viewModel.nestedScrollViewScrollY = scrollY
        }

        // Prefers the retry action carried by the current ErrorState. When there is none, it falls
        // back to a full refresh.
        viewBinding.evPlanDetail.setOnButtonClickListener {
            val retry = (viewModel.contentStateLiveData.value as? ErrorState)?.onRetry
            if (retry == null) {
                viewModel.refreshContent()
            } else {
                retry()
            }
        }
    }

    override fun onViewReadyLate() {
        val model = viewModel
        observeLaunchDestination(R.id.graph_login)

        // Only ErrorState shows child 1; loading and every other state show child 0.
        model.contentStateLiveData.observe(viewLifecycleOwner) { state ->
            viewBinding.vfPlanDetail.displayedChild = when (state) {
                is LoadingState -> 0
                is ErrorState -> 1
                else -> 0
            }
        }

        model.shouldShowLoadingOverlayLiveData.observe(viewLifecycleOwner, viewBinding.loading::setLoading)

        // Reads the plan from treatmentPlanLiveData rather than from the emitted value, and does
        // nothing until that plan is set. The plan counts as active when its id equals the id of
        // the repository's current plan that is not completed.
        model.treatmentPlanWithTreatmentsLiveData.observe(viewLifecycleOwner) {
            val binding = viewBinding
            val treatmentPlan = viewModel.treatmentPlanLiveData.value ?: return@observe
            val treatmentPlanActive = viewModel.treatmentPlanRepository.getCurrentTreatmentPlan()?.takeIf { !it.isCompleted }
            val isActiveTreatmentPlan = treatmentPlan.id == treatmentPlanActive?.id
            with(binding.vgPlanDetailLabel) {
                txtFloatingLabel.setText(R.string.treatment_plan_active_plan)

                root.isVisible = isActiveTreatmentPlan
            }

            Glide.with(binding.ivPlanDetail).load(treatmentPlan.imageUrl).centerCrop().into(binding.ivPlanDetail)

            with(binding) {
                toolbarPlanDetail.title = treatmentPlan.name
                txtPlanDetailName.text = treatmentPlan.name
                // The extra non-null check smart-casts treatmentPlanActive. For example, 5
                // remaining days selects the plural for 5 and formats 5. Otherwise the text shows
                // the plan's totalDays.
                txtPlanDetailDays.text = when {
                    isActiveTreatmentPlan && treatmentPlanActive != null -> {
                        val daysLeft = treatmentPlanActive.remainingDays
                        resources.getQuantityString(R.plurals.plurals_treatment_plan_remaining_days, daysLeft, daysLeft)
                    }
                    else -> resources.getString(R.string.format_treatment_plan_day_count_plan).format(treatmentPlan.totalDays)
                }
                txtPlanDetailDescription.text = treatmentPlan.description
            }

            val descriptionBinding = viewBinding
            val txtPlanDetailDescription = descriptionBinding.txtPlanDetailDescription
            // lineCount is only known after layout, so the check runs just before drawing. For
            // example, with a maxLines of 3 and 7 laid-out lines, Read more is shown.
            txtPlanDetailDescription.doOnPreDraw {
                descriptionBinding.btnPlanDetailDescriptionReadMore.isVisible =
                    txtPlanDetailDescription.lineCount > txtPlanDetailDescription.maxLines
            }

            renderTreatments()
        }

        val treatmentPlanWithTreatmentsLiveData = model.treatmentPlanWithTreatmentsLiveData
        // One-shot observer: it removes itself on the first value, so the saved scroll is restored
        // once per view, after content exists to scroll to.
        treatmentPlanWithTreatmentsLiveData.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                treatmentPlanWithTreatmentsLiveData.removeObserver(this)
                restoreNestedScrollViewScrollY()
            }
        })

        val descriptionMaxLineCount = model.descriptionMaxLineCountLiveData
        // Applies the stored line limit once and then detaches. For example, the limit is
        // Int.MAX_VALUE if Read more was tapped before the view was recreated.
        descriptionMaxLineCount.observeForever(object : Observer<Int> {
            override fun onChanged(value: Int) {
                descriptionMaxLineCount.removeObserver(this)
                viewBinding.txtPlanDetailDescription.maxLines = value
            }
        })

        // EventObserver handles each start event once. The result key and payload come from a
        // handler resolved through Koin by name. The fragment result is set before navigating
        // away.
        model.treatmentPlanStartedLiveData.observe(viewLifecycleOwner, EventObserver<Unit> {
            val result: TreatmentPlanStartedResult = get(named("KEY_START_TREATMENT_PLAN_SUCCESS"))
            setFragmentResult(result.key, result.prepareResult(Unit))
            navigateHandleDeepLink()
        })
    }

    override fun onDialogAction(fragment: DialogFragment, dialogType: DialogButtons, button: DialogButton, extra: Any?) {
        super.onDialogAction(fragment, dialogType, button, extra)

        // Both dialogs lead to the same action; any other tag or button changes nothing here.
        if (fragment.tag in setOf(restartDialogTag, switchDialogTag) && button == DialogButtons.POSITIVE) {
            viewModel.startTreatmentPlan()
        }
    }

    private fun restoreNestedScrollViewScrollY() {
        with(viewBinding) {
            // ScrollRestoreListener returns true once savedScrollY is null. That return value is
            // what observeLayoutChangesUntil waits for.
            nsvPlanDetail.observeLayoutChangesUntil(ScrollRestoreListener(this, this@PlanDetailFragment))
        }
    }

    /**
     * Children of vgPlanDetailTreatments follow a fixed order for each day: a header, then either
     * a rest-day row or one row per treatment id, then a divider. For example, a day with two
     * treatments followed by a rest day gives header 0, treatments 1 and 2, divider 3, header 4,
     * rest row 5 and divider 6. The index i walks through these positions. It returns early while
     * no plan with treatments is loaded.
     */
    fun renderTreatments() {
        with(viewBinding) {
            val (treatmentPlan, treatments) = viewModel.treatmentPlanWithTreatmentsLiveData.value ?: return

            val isTreatmentsExpanded = viewModel.isTreatmentsExpandedLiveData.value == true
            // When collapsed, only the first three days are shown. For example, with 5 days, 3 are
            // shown and isExpandable is true.
            val shownDays = treatmentPlan.days.let { if (isTreatmentsExpanded) it else it.take(3) }
            val isExpandable = treatmentPlan.days.size > shownDays.size

            // Existing rows are reused when they match the wanted layout, otherwise replaced.
            var i = 0
            shownDays.forEach { day ->
                val headerView = vgPlanDetailTreatments.getChildOrNull(i)
                // bind throws when the child lacks the expected views, which runCatching turns
                // into null. In that case a fresh row is inflated and replaces the child at
                // position i, or is appended when that position is empty.
                val headerBinding = headerView?.let { runCatching { ItemTreatmentPlanDayHeaderBinding.bind(it) }.getOrNull() }
                    ?: ItemTreatmentPlanDayHeaderBinding.inflate(layoutInflater).also {
                        if (headerView != null) vgPlanDetailTreatments.removeView(headerView)
                        vgPlanDetailTreatments.addView(it.root, i)
                    }
                with(headerBinding) {
                    // This tag is what the sticky-header predicate on nsvPlanDetail checks.
                    root.tag = "header"
                    txtItemTreatmentDayHeader.text = formatDay.format(day.day)
                    root.setOnClickListener(this@PlanDetailFragment)
                }
                i++

                when {
                    // A day without treatment ids gets a single rest-day row in place of treatment
                    // rows.
                    day.treatments.isEmpty() -> {
                        val restDayView = vgPlanDetailTreatments.getChildOrNull(i)
                        val restDayBinding = restDayView?.let { runCatching { ItemTreatmentPlanRestDayBinding.bind(it) }.getOrNull() }
                            ?: ItemTreatmentPlanRestDayBinding.inflate(layoutInflater).also {
                                if (restDayView != null) vgPlanDetailTreatments.removeView(restDayView)
                                vgPlanDetailTreatments.addView(it.root, i)
                            }
                        restDayBinding.txtItemRestDayDescription.setText(R.string.treatment_plan_this_is_a_rest_day)
                        i++
                    }
                    else -> {
                        // Each id is looked up among the loaded treatments. An id with no match
                        // reuses the rest-day layout to show a not-found message, so the row count
                        // still matches the id count.
                        day.treatments.forEach treatmentId@{ treatmentId ->
                            val treatment = treatments.firstOrNull { it.id == treatmentId }
                            when {
                                treatment == null -> {
                                    val missingView = vgPlanDetailTreatments.getChildOrNull(i)
                                    val missingBinding = missingView?.let { runCatching { ItemTreatmentPlanRestDayBinding.bind(it) }.getOrNull() }
                                        ?: ItemTreatmentPlanRestDayBinding.inflate(layoutInflater).also {
                                            if (missingView != null) vgPlanDetailTreatments.removeView(missingView)
                                            vgPlanDetailTreatments.addView(it.root, i)
                                        }
                                    missingBinding.txtItemRestDayDescription.text = "Treatment ($treatmentId) is not found"
                                }
                                else -> {
                                    val treatmentView = vgPlanDetailTreatments.getChildOrNull(i)
                                    val treatmentBinding = treatmentView?.let { runCatching { ItemTreatmentPlanTreatmentBinding.bind(it) }.getOrNull() }
                                        ?: ItemTreatmentPlanTreatmentBinding.inflate(layoutInflater).also {
                                            if (treatmentView != null) vgPlanDetailTreatments.removeView(treatmentView)
                                            vgPlanDetailTreatments.addView(it.root, i)
                                        }
                                    with(treatmentBinding) {
                                        // The treatment stored as the tag is read back in onClick
                                        // when this row is tapped.
                                        root.tag = treatment
                                        root.setOnClickListener(this@PlanDetailFragment)
                                        Glide.with(ivTreatmentImage).load(treatment.thumbnailUrl)
                                            .transition(DrawableTransitionOptions.withCrossFade())
                                            .centerCrop()
                                            .into(DrawableImageViewTarget(ivTreatmentImage))
                                        txtTreatmentName.text = treatment.name
                                        txtTreatmentDuration.text = treatment.duration
                                        tivTreatmentIntensity.setTreatmentIntensity(treatment.intensity.key)
                                    }
                                }
                            }
                            i++
                        }
                    }
                }

                val dividerView = vgPlanDetailTreatments.getChildOrNull(i)
                // An existing divider is kept as it is; a child is replaced only when it does not
                // bind as a divider.
                if (dividerView?.let { runCatching { ItemTreatmentPlanDayDividerBinding.bind(it) }.getOrNull() } == null) {
                    val dividerBinding = ItemTreatmentPlanDayDividerBinding.inflate(layoutInflater)
                    if (dividerView != null) vgPlanDetailTreatments.removeView(dividerView)
                    vgPlanDetailTreatments.addView(dividerBinding.root, i)
                }
                i++
            }

            // The button stays visible only while some days are still hidden.
            btnPlanDetailTreatmentsShowMore.isVisible = isExpandable
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // A toolbar tap collapses the app bar and scrolls the list back to the top.
            R.id.toolbarPlanDetail -> {
                viewBinding.ablPlanDetail.setExpanded(false)
                viewBinding.nsvPlanDetail.scrollToTopSmooth()
            }

            R.id.btnToolbarBack -> navigateHandleDeepLink()
            R.id.btnPlanDetailDescriptionReadMore -> {
                // Detaching its own listener means a second tap does nothing. The lifted limit is
                // also stored in the view model so the full description comes back after
                // recreation.
                viewBinding.btnPlanDetailDescriptionReadMore.setOnClickListener(null)
                (viewBinding.txtPlanDetailDescription.parent as? ViewGroup)?.beginTransition(null)
                viewBinding.txtPlanDetailDescription.maxLines = Int.MAX_VALUE
                viewModel.descriptionMaxLineCountLiveData.value = Int.MAX_VALUE
                viewBinding.ablPlanDetail.setExpanded(false, true)
                viewBinding.btnPlanDetailDescriptionReadMore.hide()
            }
            // Collapses the app bar and scrolls the tapped day header to the start of the scroll
            // view.
            R.id.bthItemTreatmentDayHeader -> {
                viewBinding.ablPlanDetail.setExpanded(false, true)
                viewBinding.nsvPlanDetail.scrollToView(view!!, 0, ScrollTargetSide.START, true, 0L)
            }
            R.id.btnItemTreatment -> {
                val treatmentPlan = viewModel.treatmentPlanLiveData.value ?: return
                // Needs the TreatmentRepoModel tag set in renderTreatments; any other tag ends the
                // click.
                val treatment = view!!.tag as? TreatmentRepoModel ?: return

                view.performHaptic(HapticFeedbackType.SELECTION)
                navigateByDirections(ActionPlanDetailFragmentToTreatmentFragment(treatment.id, treatmentPlan, null))
            }
            R.id.btnPlanDetailTreatmentsShowMore -> {
                // Stores the expanded state before re-rendering so that renderTreatments sees it.
                // Existing rows are reused and the remaining days are added after them.
                viewBinding.btnPlanDetailTreatmentsShowMore.setOnClickListener(null)
                (viewBinding.txtPlanDetailDescription.parent as? ViewGroup)?.beginTransition(null)
                viewModel.isTreatmentsExpandedLiveData.setValueSafely(true)
                renderTreatments()
                viewBinding.btnPlanDetailTreatmentsShowMore.hide()
            }
            R.id.btnPlanDetailStartPlan -> {
                val treatmentPlan = viewModel.treatmentPlanLiveData.value ?: return
                // Three cases follow. With no uncompleted current plan, the plan starts at once.
                // If this plan is the current one, a restart dialog is shown; otherwise a switch
                // dialog is shown. Both dialogs start the plan through onDialogAction. A plan
                // without an id does nothing.
                val treatmentPlanId = treatmentPlan.id ?: return
                val treatmentPlanActiveId = viewModel.treatmentPlanRepository.getCurrentTreatmentPlan()
                    ?.takeIf { !it.isCompleted }?.id
                when {
                    treatmentPlanActiveId == null -> viewModel.startTreatmentPlan()
                    treatmentPlanActiveId == treatmentPlanId -> {
                        RegularDialogFragment.newInstance {
                            titleRes = R.string.treatment_plan_restart_plan
                            descriptionRes = R.string.treatment_plan_restart_plan_description
                            topButtonTextRes = R.string.confirm
                            bottomButtonTextRes = R.string.cancel
                            cancelable = false
                            horizontalPadding = resources.getDimensionPixelOffset(R.dimen.default_margin_2_5x)
                        }.show(childFragmentManager, restartDialogTag)
                    }
                    else -> {
                        val treatmentPlan = viewModel.treatmentPlanLiveData.value ?: return
                        RegularDialogFragment.newInstance {
                            title = getString(R.string.treatment_plan_switch_plan_title)
                            description = getString(R.string.format_treatment_plan_switch_plan_description, treatmentPlan.name)
                            topButtonTextRes = R.string.treatment_plan_switch_plans
                            bottomButtonTextRes = R.string.treatment_plan_do_not_switch
                            cancelable = false
                            horizontalPadding = resources.getDimensionPixelOffset(R.dimen.default_margin_2_5x)
                        }.show(childFragmentManager, switchDialogTag)
                    }
                }
            }
        }
    }

    /**
     * A long press on the toolbar collapses the app bar and jumps to the end of the list.
     * Returning true consumes the press; other views return false.
     */
    override fun onLongClick(view: View?): Boolean {
        when (view?.id) {
            R.id.toolbarPlanDetail -> {
                viewBinding.ablPlanDetail.setExpanded(false)
                viewBinding.nsvPlanDetail.scrollToEnd()
                return true
            }
            else -> return false
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied again on every resume, so the light status bar is set each time this fragment
        // comes back into view.
        setLightStatusBar(true)
    }
}
