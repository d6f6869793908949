/*
 * Hosts the plans pager and tab strip, and keeps the pager's position in step with the view
 * model's current page. Page swipes reach the view model as page events, while changes to the
 * current page scroll the pager back. The starting page is applied right away if the pager is
 * attached, or else once it attaches. Plan callbacks from child pages go to the parent fragment
 * when it implements the matching interface. Plans are refreshed on each local user emission, on
 * being shown again, and on onRefresh.
 */
package com.zenrelin.plans

import android.os.Bundle

import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.toLiveData
import androidx.viewpager2.widget.ViewPager2

import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel
import com.zenrelin.plans.adapter.page.PlanPagerAdapter
import com.zenrelin.plans.databinding.FragmentPlansBinding
import com.zenrelin.ui.ext.navigateById
import com.zenrelin.ui.ext.viewBindingInflate
import com.zenrelin.ui.fragments.BaseViewBindingFragment

import fragmentresult.FragmentResultHandler as HomeFragmentResultHandler
import host.PlansHost
import listener.PlansListener
import navigator.MyPlanNavigator
import pager.PlanPagerController
import user.UserRepository
import io.reactivex.BackpressureStrategy

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class PlansFragment : BaseViewBindingFragment<FragmentPlansBinding>(),
    PlansListener,
    MyPlanNavigator {

    val viewModel by stateViewModel<PlansViewModel>()

    override val viewBinding by viewBindingInflate<FragmentPlansBinding>()

    private val appDependency: UserRepository by inject()

    /**
     * Maps the selected position straight to a Page by index, so adapter positions must follow the
     * declaration order of the Page entries; position 1 gives the second entry.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            viewModel.selectPage(PlanPagerAdapter.Page.entries[position])
        }
    }

    override fun onViewReadyEarly() = with(viewBinding) {
        PlanPagerController(
            requireContext(),
            childFragmentManager,
            lifecycle,
            vpPlans,
            tlPlans
        )
        vpPlans.registerOnPageChangeCallback(pageChangeCallback)
        tlPlans.addOnTabSelectedListener(PlansPageListener(0, this@PlansFragment))

        // A detached pager cannot be positioned yet, so the jump is left to
        // PlanPagerAttachListener; either way the jump is instant, with no animation.
        if (vpPlans.isAttachedToWindow) {
            val page = viewModel.currentPageLiveData.value ?: viewModel.defaultPage
            vpPlans.setCurrentItem(page.ordinal, false)
        } else {
            vpPlans.addOnAttachStateChangeListener(
                PlanPagerAttachListener(vpPlans, this@PlansFragment, this@with)
            )
        }
        (appDependency as UserRepositoryImpl).localSource.userDataSingle().toFlowable(BackpressureStrategy.LATEST)
            .toLiveData().observe(viewLifecycleOwner) {
                // Every emission of the locally stored user reloads the plans. This is tied to the
                // view's lifecycle, not the fragment's.
                viewModel.refreshPlans()
            }
    }

    override fun onViewReadyLate() {
        // Each new page scrolls the pager with animation, and nothing happens while no adapter is
        // set. The ordinal is clamped to 0..itemCount.
        viewModel.currentPageLiveData.observe(viewLifecycleOwner) { page ->
            viewBinding.vpPlans.run {
                adapter?.let { pagerAdapter ->
                    setCurrentItem(
                        page.ordinal.coerceIn(0, pagerAdapter.itemCount),
                        true
                    )
                }
            }
        }
    }

    /**
     * Navigation callbacks reach the parent only if it implements PlansHost; otherwise they are
     * dropped.
     */
    override fun onPlanSelected(plan: TreatmentPlanRepoModel, authPlan: TreatmentRepoModel?) {
        (parentFragment as? PlansHost)?.onPlanClicked(plan)
    }

    override fun onPlanUpdated(plan: TreatmentPlanRepoModel?) {
        (parentFragment as? MyPlanNavigator)?.onPlanUpdated(plan)
    }

    override fun onRefresh() {
        viewModel.refreshPlans()
    }

    /**
     * Returns before reaching the host if either plan or authPlan is null.
     */
    override fun onPlanAction(plan: TreatmentPlanRepoModel?, authPlan: TreatmentRepoModel?) {
        (parentFragment as? PlansHost)?.onPlanAction(plan ?: return, authPlan ?: return)
    }

    override fun onClosed() {
        (parentFragment as? PlansHost)?.showTreatments()
    }

    override fun showErrorMessage(messageId: Int) {
        // Does nothing when there is no parent fragment.
        parentFragment?.run { navigateById(messageId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looks up the handler that Koin holds under this qualifier and listens for a fragment
        // result under that handler's key.
        get<HomeFragmentResultHandler>(named("KEY_START_TREATMENT_PLAN_SUCCESS")).run {
            setFragmentResultListener(key) { _, bundle ->
                parseResult(bundle)
                // Setting the value directly moves the pager through the onViewReadyLate observer,
                // while selectPage only posts the MY_PLAN event.
                viewModel.currentPageLiveData.value = PlanPagerAdapter.Page.MY_PLAN
                viewModel.selectPage(PlanPagerAdapter.Page.MY_PLAN)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads plans whenever the fragment becomes visible again, but not when it is hidden.
        if (!hidden) viewModel.refreshPlans()
    }
}
