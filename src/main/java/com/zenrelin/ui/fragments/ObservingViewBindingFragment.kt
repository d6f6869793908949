package com.zenrelin.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.zenrelin.china.R
import com.zenrelin.ui.state.ContentState
import com.zenrelin.ui.state.LoadingState
import com.zenrelin.ui.state.ModalMessage
import com.zenrelin.ui.viewModels.BaseViewModel2
import dialogs.ModalDialogFactory
import dialogtypes.DialogButton
import dialogtypes.DialogButtons

/**
 * A base class for a [BaseViewBindingFragment] with a [BaseViewModel2] inside.
 * Automatically handles and reacts on state changes of the view model.
 *
 * @param T Type of the view model output
 */
abstract class ObservingViewBindingFragment<T, ViewBinding : androidx.viewbinding.ViewBinding> :
    BaseViewBindingFragment<ViewBinding>() {
    /**
     * Kept so the retry path can hand the message that caused the dialog back to onRetry.
     */
    private var lastMessage: ModalMessage? = null
    private val errorDialogTag: String = "errorDialogTag"
    /**
     * Separate tags let onDialogAction tell a retryable dialog from a plain one.
     */
    private val retryableErrorDialogTag: String = "retryableErrorDialogTag"

    protected abstract val viewModel: BaseViewModel2

    /**
     * Callback to be called when the data is loaded successfully
     */
    protected abstract fun onSuccess(result: T?)

    /**
     * Callback to be called when the loading was finished (both successfully and unsuccessfully)
     */
    protected abstract fun hideLoading()

    /**
     * Callback to be called when the loading was started
     */
    protected abstract fun showLoading()

    /**
     * Final so subclasses cannot skip the observer setup. It reruns whenever the view is
     * recreated, which starts a new load each time.
     */
    final override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                // handle success state
                is LoadingState -> onSuccess(state.data as T?)
                is ContentState -> showLoading()
                else -> hideLoading()
            }
        }

        viewModel.modalMessage.observe(viewLifecycleOwner, ::handleError)
        // Loading starts only after both observers are attached.
        viewModel.loadData()
    }

    protected open fun handleError(message: ModalMessage) {
        // Stops the loading indicator so it does not stay visible under the dialog.
        hideLoading()
        showErrorDialog(message)
    }

    protected open fun showErrorDialog(message: ModalMessage) {
        lastMessage = message
        // A message without an error is treated as not retryable.
        val isRetryableError = message.error.let { it != null && it.isRetryable }
        ModalDialogFactory.newInstance {
            // Falls back to the generic request error text when the message has no content.
            content = message.contentRes ?: R.string.request_error
            headline = message.headline
            if (isRetryableError) {
                btnNo = R.string.error_cancel
                btnYes = R.string.error_retry
            } else {
                btnYes = R.string.error_ok
            }
            // The user must press a button, so retry or dismissal is always an explicit choice.
            isCancelable = false
            width = resources.getDimensionPixelOffset(R.dimen.default_margin_2_5x)
        }.showDialog(
            childFragmentManager,
            if (isRetryableError) retryableErrorDialogTag else errorDialogTag,
        )
    }

    override fun onDialogAction(
        dialogFragment: DialogFragment,
        dialogType: DialogButtons,
        type: DialogButton,
        parcelable: Any?,
    ) {
        // The base handling runs for every dialog, before the retry check.
        super.onDialogAction(dialogFragment, dialogType, type, parcelable)
        if (dialogFragment.tag == retryableErrorDialogTag && type.equals(DialogButtons.POSITIVE)) {
            lastMessage?.let(::onRetry)
        }
    }

    /**
     * Called when the user confirms the retryable error dialog
     */
    protected open fun onRetry(message: ModalMessage) {
        TODO()
    }
}
