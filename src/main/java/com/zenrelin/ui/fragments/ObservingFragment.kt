package com.zenrelin.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.zenrelin.ui.dialog.RegularDialogFragment
import com.zenrelin.ui.viewModels.BaseViewModel2
import dialogs.DialogButton
import dialogs.DialogButtons
import observers.FunctionObserver
import states.ContentState
import states.LoadingState
import states.ModalMessage
import com.zenrelin.china.R

/**
 * T is the content type of ContentState. The cast to T is unchecked, so a wrong T fails only where
 * the value is used.
 */
abstract class ObservingFragment<T> : BaseFragment() {

    private var errorMessage: ModalMessage? = null

    /**
     * Separate tags let onDialogAction react only to the retryable dialog.
     */
    private val errorDialogTag = "errorDialogTag"
    private val retryableErrorDialogTag = "retryableErrorDialogTag"

    abstract fun getViewModel(): BaseViewModel2

    abstract fun onStateLoading()
    abstract fun onStateSuccess(state: T?)
    abstract fun onStateUnknown()

    /* Overrides */

    final override fun onDialogAction(dialog: DialogFragment, dialogType: DialogButtons, dialogButton: DialogButton?, value: Any?) {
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
        // Both observers are registered before loadData, so the first emissions reach this
        // fragment.
        getViewModel().data.observe(viewLifecycleOwner, Observer { loginState ->
            when (loginState) {
                is ContentState -> onStateSuccess(loginState.content as T?)
                is LoadingState -> onStateLoading()
                else -> onStateUnknown()
            }
        })

        getViewModel().errorMessage.observe(viewLifecycleOwner, FunctionObserver { message ->
            onStateUnknown()

            errorMessage = message

            // A missing errorInfo or a null isRetryable counts as not retryable.
            val isRetryableError = message.errorInfo?.isRetryable == true

            RegularDialogFragment.newInstance {
                // Falls back to the generic request_error title when the message has none.
                title = message.title ?: R.string.request_error
                description = message.description
                if (isRetryableError) {
                    cancelButtonLabel = R.string.error_cancel
                    okButtonLabel = R.string.error_retry
                } else {
                    okButtonLabel = R.string.error_ok
                }
                okButtonLabel = R.string.ok
                parentFocus = false
                sideMargins = resources.getDimensionPixelOffset(R.dimen.default_margin_2_5x)
            }.show(childFragmentManager, if (isRetryableError) retryableErrorDialogTag else errorDialogTag)
        })
        getViewModel().loadData()
    }
}
