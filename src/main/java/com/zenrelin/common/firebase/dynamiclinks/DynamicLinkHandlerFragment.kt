/*
 * Handles one pending dynamic link when the screen is created and returns its outcome to whoever
 * listens for a fragment result. It reads the payload from the ViewModel, clears it, and then
 * routes on the destination type. A treatment-details link makes the ViewModel load the treatment
 * and posts the mapped outcome. An undefined link posts the whole payload. Any other destination,
 * or a missing one, simply closes the screen. Each result goes out under its handler's requestKey,
 * so a listener registered for that key receives it.
 */
package com.zenrelin.common.firebase.dynamiclinks

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import com.zenrelin.common.firebase.dynamiclinks.databinding.FragmentDynamicLinkHandlerBinding
import com.zenrelin.data.deeplink.model.OpenTreatmentDetailsDeepLinkDestination
import com.zenrelin.data.deeplink.model.UndefinedDeepLinkDestination
import com.zenrelin.ui.ext.finish
import com.zenrelin.ui.ext.viewBindingInflate
import com.zenrelin.ui.fragments.BaseViewBindingFragment
import deeplinkresult.TreatmentDetailsResultHandler as OpenTreatmentDetailsDeepLinkFragmentResultHandler
import deeplinkresult.UnhandledLinkResultHandler as UnhandledDeepLinkFragmentResultHandler
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.stateViewModel

internal class DynamicLinkHandlerFragment : BaseViewBindingFragment<FragmentDynamicLinkHandlerBinding>() {

    override val viewBinding: FragmentDynamicLinkHandlerBinding by viewBindingInflate<FragmentDynamicLinkHandlerBinding>()

    /**
     * Built by the Koin viewModel factory in dynamicLinkModule, which also supplies it a
     * SavedStateHandle.
     */
    private val viewModel: DynamicLinkHandlerViewModel by stateViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remove the intent that contains the deep-link data.
        requireActivity().intent = null

        // Pending deep-link data held by the ViewModel.
        val deepLinkDataRepoModel = viewModel.pendingDynamicLinkData.value
        // The payload can be present while its destination is null; that case also ends the screen
        // without posting a result.
        val deepLinkDestination = deepLinkDataRepoModel?.destination

        // If we don't have any associated deep-link destination, close this screen.
        if (deepLinkDataRepoModel == null || deepLinkDestination == null) {
            // This early return skips clearing the pending value, and no listener gets a result.
            return finish()
        }
        // Clear the pending value from the ViewModel.
        viewModel.pendingDynamicLinkData.clear()

        // In the treatment branch, finish runs only inside the callbacks, so the screen stays open
        // until the load ends. Both callbacks post under the same requestKey, so the listener
        // tells failure apart by the mapped null.
        when (deepLinkDestination) {
            is OpenTreatmentDetailsDeepLinkDestination -> viewModel.getTreatmentDetail(
                id = deepLinkDestination.treatmentId,
                onSuccess = { treatment ->
                    val resultHandler = get<OpenTreatmentDetailsDeepLinkFragmentResultHandler>()
                    setFragmentResult(resultHandler.requestKey, resultHandler.map(treatment))
                    finish()
                },
                onFailure = {
                    val resultHandler = get<OpenTreatmentDetailsDeepLinkFragmentResultHandler>()
                    setFragmentResult(resultHandler.requestKey, resultHandler.map(null))
                    finish()
                }
            )

            is UndefinedDeepLinkDestination -> {
                // The handler is looked up from Koin at the moment it is used, not held as a
                // field.
                val resultHandler = get<UnhandledDeepLinkFragmentResultHandler>()
                // The full payload is mapped here, not just its destination, so the listener gets
                // the original link data.
                setFragmentResult(resultHandler.requestKey, resultHandler.map(deepLinkDataRepoModel))
                finish()
            }

            else -> finish()
        }
    }
}
