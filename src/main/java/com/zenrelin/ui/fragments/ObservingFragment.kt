/*
 * Renders the states and modal messages a view model publishes. Once the view exists it observes
 * stateLiveData and dispatches each state to the abstract callbacks. It also observes modalMessage
 * to show an error dialog, then asks the view model to load data, so both observers are in place
 * before any result arrives. Each dialog is tagged by whether its error can be retried, and
 * onDialogAction checks that tag together with the positive button.
 */
package com.zenrelin.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.zenrelin.ui.dialog.RegularDialogFragment
import com.zenrelin.ui.viewModels.BaseViewModel
import com.zenrelin.treatment.playback.FunctionObserver
import com.zenrelin.ui.state.ContentState
import com.zenrelin.ui.state.LoadingState
import com.zenrelin.ui.state.ModalMessage
import dialogs.DialogButton
import dialogs.DialogButtons
import com.zenrelin.china.R

abstract class ObservingFragment<T> : BaseFragment() {

    /**
     * Holds the most recent modal message; each new message replaces it.
     */
    private var errorMessage: ModalMessage? = null

    /**
     * Distinct tags let onDialogAction tell a retryable dialog from a plain one.
     */
    private val errorDialogTag = "errorDialogTag"
    private val retryableErrorDialogTag = "retryableErrorDialogTag"

    abstract fun getViewModel(): BaseViewModel

    abstract fun onStateLoading()
    abstract fun onStateSuccess(state: T?)
    abstract fun onStateUnknown()

    /* Overrides */

    final override fun onDialogAction(dialog: DialogFragment, dialogType: DialogButtons, dialogButton: DialogButton, value: Any?) {
        super.onDialogAction(dialog, dialogType, dialogButton, value)
        if (dialog.tag == retryableErrorDialogTag && dialogButton == DialogButtons.POSITIVE) {
            if (errorMessage != null) {
                // TODO : create a retry mechanism
                TODO()
            }
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().stateLiveData.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is LoadingState<*> -> onStateSuccess(state.data as T?)
                is ContentState -> onStateLoading()
                else -> onStateUnknown()
            }
        })

        // Each message first calls onStateUnknown and then opens a dialog: network errors get
        // retry and cancel buttons, and all others get a single OK.
        getViewModel().modalMessage.observe(viewLifecycleOwner, FunctionObserver { message ->
            message as ModalMessage
            onStateUnknown()

            errorMessage = message

            // Only a network error can be retried.
            val isRetryableError = message.isNetworkError

            RegularDialogFragment.newInstance {
                titleRes = message.title
                descriptionRes = message.message
                if (isRetryableError) {
                    bottomButtonTextRes = R.string.error_cancel
                    topButtonTextRes = R.string.error_retry
                } else {
                    topButtonTextRes = R.string.error_ok
                }
                paddingStart = resources.getDimensionPixelOffset(R.dimen.default_margin_2_5x)
                paddingEnd = paddingStart
            }.show(childFragmentManager, if (isRetryableError) retryableErrorDialogTag else errorDialogTag)
        })
        getViewModel().loadData()
    }
}
