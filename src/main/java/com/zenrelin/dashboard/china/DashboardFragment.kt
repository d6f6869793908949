/*
 * Hosts a dashboard screen that swaps two tab fragments, treatments and plans, inside one
 * container and turns taps, dialog results and deep-link results into navigation. The selected tab
 * lives in the view model: bottom-navigation taps, the back button and the treatment error dialog
 * write it, and one observer of its LiveData attaches or adds the tab fragment, hides the other
 * one and slides the toolbar title. The toolbar shows the device name from the repository's device
 * stream, and reads it again when a device selector dialog closes. Results from other screens are
 * parsed by injected handlers and passed on to the child fragments, and a tutorial sheet may
 * appear shortly after resume.
 */
package com.zenrelin.dashboard.china

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.toLiveData
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.zenrelin.china.R
import com.zenrelin.common.app.BaseApplication
import com.zenrelin.dashboard.china.databinding.FragmentDashboardBinding
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.data.user.model.device.ZiipDevice
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel
import com.zenrelin.deviceSelector.DeviceSelectorDialog
import com.zenrelin.deviceSelector.InitialDeviceSelectorDialog
import com.zenrelin.plans.PlansFragment
import com.zenrelin.treatments.TreatmentsFragment
import com.zenrelin.treatments.TreatmentsHost
import com.zenrelin.ui.dialog.RequestErrorDialogFactory
import com.zenrelin.ui.ext.HapticFeedbackType
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.ext.navigateById
import com.zenrelin.ui.ext.navigateByDirections
import com.zenrelin.ui.ext.performHapticFeedback
import com.zenrelin.ui.ext.setClickListenersCompat
import com.zenrelin.ui.fragments.BaseViewBindingFragment
import com.zenrelin.ui.fragments.PageChangeListener
import dialogs.DialogButton
import dialogs.DialogButtons
import dynamiclinkhelper.DynamicLinkHelper
import host.PlansHost
import kotlin.reflect.full.staticFunctions
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import deeplinkresult.TreatmentDetailsResultHandler as OpenTreatmentDetailsDeepLinkFragmentResultHandler
import deeplinkresult.UnhandledLinkResultHandler as UnhandledDeepLinkFragmentResultHandler
import org.koin.core.qualifier.named
import fragmentresult.FragmentResultHandler as StartPlanResultHandler
import fragmentresult.FragmentResultHandler as SyncResultHandler
import listener.PlansListener
import user.UserRepository

/**
 * Acts as its own bottom-navigation listener, click listener and host callback for the tab
 * fragments, so each user action in the tabs ends up in one of the methods below.
 */
class DashboardFragment :
    BaseViewBindingFragment<FragmentDashboardBinding>(),
    NavigationBarView.OnItemSelectedListener,
    PageChangeListener,
    TreatmentsHost,
    PlansHost,
    View.OnClickListener {

    /**
     * These tags name the dialogs in the child fragment manager; onDialogAction switches on the
     * first two, and setupBinding uses the third to avoid showing a second copy.
     */
    private val openTreatmentErrorTag = "openTreatmentDeepLinkErrorDialogTag"
    private val unhandledErrorTag = "unhandledDeepLinkErrorDialogTag"
    private val initialDeviceTag = "initialDeviceSelectorDialogTag"

    override val viewBinding: FragmentDashboardBinding by ViewBindingDelegate(
        this,
        FragmentDashboardBinding::class,
    ) { inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean ->
        // Inflates through the generated static inflate(inflater, parent, attachToParent) method.
        FragmentDashboardBinding::class.staticFunctions
            .first { it.name == "inflate" && it.parameters.size == 3 }
            .call(inflater, container, attachToParent) as FragmentDashboardBinding
    }
    /**
     * Obtained through Koin's state view model delegate, so the view model is built with saved
     * state.
     */
    private val viewModel: DashboardViewModel by stateViewModel()

    private val userProvider : UserRepository by inject()

    /**
     * Bound to the main looper, so the delayed tutorial sheet is shown on the UI thread; onPause
     * clears every message it still holds.
     */
    private val tutorialHandler = Handler(Looper.getMainLooper())

    // The device is read once per view, so a choice is shown once its dialog has closed: the
    // initial choice is a child dialog, the device button's a navigation dialog beside this screen.
    private val deviceDialogCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {
            // The view check is needed because the callbacks live from onCreate to onDestroy,
            // longer than the view, and the binding can't be touched once the view is gone.
            if ((fragment is InitialDeviceSelectorDialog || fragment is DeviceSelectorDialog) && view != null) viewBinding.txtDeviceName.text = userProvider.getDevice().name
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing false registers the callbacks non-recursively, so only fragments that belong
        // directly to each manager are reported.
        childFragmentManager.registerFragmentLifecycleCallbacks(deviceDialogCallbacks, false)
        parentFragmentManager.registerFragmentLifecycleCallbacks(deviceDialogCallbacks, false)
    }

    override fun onDestroy() {
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(deviceDialogCallbacks)
        super.onDestroy()
    }

    /**
     * Starts disabled; the tab observer enables it only while a tab other than treatments is
     * shown.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                viewModel.setSelectedTab(DashboardTab.TREATMENTS)
            }
        }

    override fun onViewReadyEarly() {
        with(viewBinding) {
            setClickListenersCompat(this@DashboardFragment, btnProfile, btnDevice)

            bottomNavigationView.setOnItemSelectedListener(this@DashboardFragment)
            // The item listener is set on the line above, so this selection can reach
            // onNavigationItemSelected, which writes the view model only when the tab differs; the
            // default is treatments when nothing is stored yet.
            bottomNavigationView.selectTab(
                viewModel.selectedTabLiveData.value ?: DashboardTab.TREATMENTS,
            )

            // Requires the injected repository to be UserRepositoryImpl, because its local source
            // is read directly here and in setupBinding and onResume.
            val bucketDeviceData = (userProvider as UserRepositoryImpl).localSource.getDeviceFlow()

            // The device stream is bridged to LiveData and observed with the view's lifecycle
            // owner, so name updates stop when the view is destroyed.
            val registeredDevice =
                bucketDeviceData.toFlowable().toLiveData()

            registeredDevice.observe(viewLifecycleOwner) { device: ZiipDevice ->
                txtDeviceName.text = device.name
            }
        }
    }

    override fun onViewReadyLate() {

        observeLaunchDestination(R.id.graph_login)

        // distinctUntilChanged means a repeated write of the same tab does no fragment transaction
        // and no animation; a null value is skipped.
        viewModel.selectedTabLiveData
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { tab ->
                if (tab == null) return@observe

                // Reuse a tab fragment that is already known to the child fragment manager.
                val (fragment, alreadyAdded) =
                    when (tab) {
                        // Tab fragments are looked up by their class name, which is the tag given
                        // to them when they are added, so each tab has at most one instance.
                        DashboardTab.TREATMENTS -> {
                            val existing =
                                childFragmentManager
                                    .findFragmentByTag(TreatmentsFragment::class.java.name)
                            if (existing != null) {
                                existing to true
                            } else {
                                TreatmentsFragment::class.java.getConstructor().newInstance() to false
                            }
                        }
                        DashboardTab.PLANS -> {
                            val existing =
                                childFragmentManager
                                    .findFragmentByTag(PlansFragment::class.java.name)
                            if (existing != null) {
                                existing to true
                            } else {
                                PlansFragment::class.java.getConstructor().newInstance() to false
                            }
                        }
                    }

                val toolbarTextSwitcher = viewBinding.vfToolbarTitle
                // The title slides in from the left when the previous tab's ordinal is higher; for
                // example, going from ordinal 1 to ordinal 0 gives 1 > 0. With no previous tab the
                // value is -1, which is never higher, so the first display slides in from the
                // right.
                if (
                    (viewModel.previousTab?.ordinal
                        ?: -1) > tab.ordinal
                ) {
                    toolbarTextSwitcher.setInAnimation(
                        toolbarTextSwitcher.context,
                        R.anim.slide_in_left,
                    )
                    toolbarTextSwitcher.setOutAnimation(
                        toolbarTextSwitcher.context,
                        R.anim.slide_out_right,
                    )
                } else {
                    toolbarTextSwitcher.setInAnimation(
                        toolbarTextSwitcher.context,
                        R.anim.slide_in_right,
                    )
                    toolbarTextSwitcher.setOutAnimation(
                        toolbarTextSwitcher.context,
                        R.anim.slide_out_left,
                    )
                }
                // The switcher's children are indexed by enum ordinal, so their order in the
                // layout must follow the order of DashboardTab.
                toolbarTextSwitcher.displayedChild = tab.ordinal

                viewBinding.btnDevice.visibility = View.VISIBLE
                // On the treatments tab the callback is off, so back goes on to the other
                // handlers; on any other tab back returns to treatments.
                backPressedCallback.isEnabled = tab != DashboardTab.TREATMENTS
                // allowStateLoss lets the switch commit even after the state has been saved,
                // without throwing; such a change may not be restored.
                childFragmentManager.commit(allowStateLoss = true) {
                    // When reshowing a known tab, simply attach the fragment.
                    if (alreadyAdded) {
                        attach(fragment)
                    } else {
                        add(R.id.fragmentContainerView, fragment, fragment::class.java.name)
                    }
                    // Hide any fragment that isn't part of the current tab.
                    childFragmentManager.fragments.forEach { otherFragment ->
                        if (
                            otherFragment != fragment &&
                            (otherFragment is TreatmentsFragment ||
                                otherFragment is PlansFragment)
                        ) {
                            hide(otherFragment)
                        }
                    }
                    // show is needed as well as attach, because a fragment that was hidden by an
                    // earlier switch stays hidden until it is shown again.
                    show(fragment)
                }
            }
    }

    /**
     * With a registered device, data collection starts at once; otherwise the initial selector is
     * shown, unless one with its tag already exists, for example after the screen was re-created.
     */
    override fun setupBinding(inflater: LayoutInflater) {

        // Data collection starts only when a device is already registered; until then the initial
        // device choice is offered.
        if((userProvider as UserRepositoryImpl).isDeviceRegistered()) {
            (activity?.applicationContext as? BaseApplication)?.startDataCollection()
        } else if (childFragmentManager.findFragmentByTag(initialDeviceTag) == null) {
            InitialDeviceSelectorDialog().show(childFragmentManager, initialDeviceTag)
        }


        // Tied to the view's lifecycle owner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback,
        )

        // Forward each handled result to the child fragments under the handler's own key.
        val syncHandler = get<SyncResultHandler>(named("KEY_TREATMENT_SYNC_SUCCESS"))
        setFragmentResultListener("KEY_TREATMENT_SYNC_SUCCESS") { _, bundle ->
            val bundleResult = syncHandler.parseResult(bundle)
            // The refresh walks every nested fragment before the result itself is sent on.
            refreshChildFragments(childFragmentManager)
            // setFragmentResult on a child goes to that child's parent manager, which is this
            // fragment's childFragmentManager, so listeners there under the handler's key receive
            // the bundle that prepareResult builds.
            childFragmentManager.fragments.forEach { fragment ->
                fragment.setFragmentResult(
                    syncHandler.key,
                    syncHandler.prepareResult(bundleResult),
                )
            }
        }

        // Works like the sync result above, but does not refresh anything first.
        val startPlanHandler = get<StartPlanResultHandler>(named("KEY_START_TREATMENT_PLAN_SUCCESS"))
        setFragmentResultListener("KEY_START_TREATMENT_PLAN_SUCCESS") { _, bundle ->
            val result = startPlanHandler.parseResult(bundle)

            childFragmentManager.fragments.forEach { fragment ->
                fragment.setFragmentResult(
                    startPlanHandler.key,
                    startPlanHandler.prepareResult(result),
                )
            }
        }

        // A link that opened the app is handled by its own screen, which hands back what it found.
        requireActivity().intent?.let { intent ->
            get<DynamicLinkHelper>().resolveDeepLink(intent, { navigateById(R.id.dynamicLinkHandlerFragment) }, { })
        }
        val openTreatmentHandler = get<OpenTreatmentDetailsDeepLinkFragmentResultHandler>()
        // parseResult() returns a function that is applied to the bundle; a non-null treatment
        // opens with no plan, and a null one shows the open-treatment error dialog.
        setFragmentResultListener(openTreatmentHandler.requestKey) { _, bundle ->
            openTreatmentHandler.parseResult()(bundle)?.let { openTreatment(it, null) }
                ?: showDeepLinkError(R.string.deep_link_open_treatment_error, openTreatmentErrorTag)
        }
        // Any result under this key shows the unhandled-link error; its bundle is not read.
        setFragmentResultListener(get<UnhandledDeepLinkFragmentResultHandler>().requestKey) { _, _ ->
            showDeepLinkError(R.string.deep_link_unhandled_error, unhandledErrorTag)
        }
    }

    /**
     * Shows the dialog in the child fragment manager under the given tag, which is how
     * onDialogAction later tells the two error dialogs apart.
     */
    private fun showDeepLinkError(@StringRes message: Int, tag: String) {
        RequestErrorDialogFactory.create<Any?> {
            descriptionRes = message
            topButtonTextRes = R.string.ok
        }.show(childFragmentManager, tag)
    }

    /**
     * Unknown item ids return false, so the bar does not mark them as selected; known ids return
     * true even when their tab is already the current one.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val targetTab =
            when (item.itemId) {
                R.id.treatmentsItem -> DashboardTab.TREATMENTS
                R.id.plansItem -> DashboardTab.PLANS
                else -> return false
            }

        if (viewModel.selectedTabLiveData.value != targetTab) {
            viewModel.setSelectedTab(targetTab)
        }

        return true
    }

    override fun onResume() {

        super.onResume()

        val localSource = (userProvider as UserRepositoryImpl).localSource
        // Both preferences default to false, so the sheet appears only when the tutorial is
        // enabled and not yet marked as displayed.
        if(localSource.preferences.sharedPreferences.getBoolean(localSource.preferences.settingsTutorialEnabledKey, false)){

            val isSettingsTutorialDisplayed =  localSource.preferences.sharedPreferences.getBoolean(localSource.preferences.settingsTutorialDisplayedKey, false)

            if(!isSettingsTutorialDisplayed) {
                // The 200 ms post runs after the resume has finished; if the fragment pauses
                // first, onPause removes the post and no sheet is shown.
                tutorialHandler.postDelayed({
                    val sheet = BottomSheetFragment.newInstance(
                        BottomSheetContent(title = R.string.dialog_tutorial_new_consent_title,
                            body = R.string.dialog_tutorial_new_consent_description,
                            button = R.string.dialog_tutorial_new_consent_button)
                    )
                    sheet.show(childFragmentManager, BottomSheetFragment::class.java.simpleName)
                }, 200L)
            }

        }
    }

    override fun onPause() {
        tutorialHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    /**
     * Passes the plan model itself as the navigation argument to plan details.
     */
    override fun onPlanClicked(planRepoModel: TreatmentPlanRepoModel) {
        navigateByDirections(
            DashboardFragmentDirections.actionDashboardToPlanDetail(
                planRepoModel,
            ),
        )
    }

    override fun onPlanAction(
        plan: TreatmentPlanRepoModel,
        upsell: TreatmentRepoModel,
    ) {
        // Opens the upsell treatment with its plan attached as context.
        openTreatment(upsell, plan)
    }

    override fun onTreatmentAction(
        model: TreatmentPlanRepoModel,
        upsell: TreatmentRepoModel,
    ) {
        // Unlike onPlanAction, this starts playback of the upsell at once instead of opening
        // treatment details.
        navigateByDirections(
            DashboardFragmentDirections.actionDashboardToPlayback(
                treatment = upsell,
            ),
        )
    }

    override fun showTreatments() {
        // Goes through the bottom bar, so the tab change flows through onNavigationItemSelected
        // into the view model just like a tap.
        viewBinding.bottomNavigationView.selectTab(DashboardTab.TREATMENTS)
    }

    override fun onPageChanged(pageId: Int) {
        // The tabs hand on the launch destination that the dashboard itself has already acted on
        // once it has moved away; only while it shows does it navigate for them.
        if (findNavController().currentDestination?.id == R.id.dashboardFragment) navigateById(pageId)
    }

    override fun openTreatment(
        treatmentRepoModel: TreatmentRepoModel,
        treatmentPlanRepoModel: TreatmentPlanRepoModel?,
    ) {
        // Gives haptic feedback before navigating; the plan is null when a treatment is opened
        // from a deep link.
        requireContext().performHapticFeedback(HapticFeedbackType.SELECTION)
        navigateByDirections(
            DashboardFragmentDirections.actionDashboardToTreatment(
                treatmentId = treatmentRepoModel.id,
                planModel = treatmentPlanRepoModel,
            ),
        )
    }

    /**
     * Depth first over the whole fragment tree: each PlansListener at any depth gets onRefresh,
     * and an empty manager ends the recursion.
     */
    private fun refreshChildFragments(fragmentManager: FragmentManager) {
        for (fragment in fragmentManager.fragments) {
            if (fragment is PlansListener) {
                fragment.onRefresh()
            }
            refreshChildFragments(fragment.childFragmentManager)
        }
    }

    override fun onClick(view: View?) {
        // A null view or any other id is ignored.
        when (view?.id) {
            R.id.btnProfile ->
                navigateByDirections(
                    DashboardFragmentDirections.actionDashboardFragmentToSettings(),
                )

            R.id.btnDevice ->
                navigateByDirections(
                    DashboardFragmentDirections.actionDashboardFragmentToDeviceSelectorDialog(),

                )
        }
    }

    /**
     * Exhaustive over DashboardTab, so a new tab needs a menu item here and a branch in the tab
     * observer.
     */
    private fun mapTabToNavigationItemId(tab: DashboardTab) =
        when (tab) {
            DashboardTab.TREATMENTS -> R.id.treatmentsItem
            DashboardTab.PLANS -> R.id.plansItem
        }

    private fun BottomNavigationView.selectTab(tab: DashboardTab) {
        // Assigning selectedItemId may invoke the item listener, which is how selectTab ends up in
        // onNavigationItemSelected.
        selectedItemId = mapTabToNavigationItemId(tab)
    }

    override fun onDialogAction(
        dialog: DialogFragment,
        dialogType: DialogButtons,
        button: DialogButton,
        extras: Any?,
    ) {
        // The base handling runs first, whatever the tag; dialogs with other tags get nothing
        // beyond it.
        super.onDialogAction(dialog, dialogType, button, extras)
        when (dialog.tag) {
            openTreatmentErrorTag -> {
                // The positive button returns to the treatments tab.
                if (button == DialogButtons.POSITIVE) {
                    viewModel.setSelectedTab(DashboardTab.TREATMENTS)
                }
            }
            unhandledErrorTag -> {
                // Nothing to do for unhandled deep links.
            }
        }
    }
}
