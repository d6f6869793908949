package com.zenrelin.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.zenrelin.china.R
import com.zenrelin.ui.state.ContentState
import com.zenrelin.ui.state.LoadingState
import com.zenrelin.ui.state.ModalMessage
import com.zenrelin.ui.viewModels.BaseViewModel
import com.zenrelin.ui.dialog.RequestErrorDialogFactory
import dialogs.DialogButton
import dialogs.DialogButtons

/**
 * A base class for a [BaseViewBindingFragment] with a [BaseViewModel] inside.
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

    protected abstract val viewModel: BaseViewModel

    /** Sets up the views' listeners, before the state is observed. */
    protected open fun configureView() {
    }

    /** Observes the view model's other live data, before the state. */
    protected open fun configureObserver() {
    }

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
        configureView()
        configureObserver()

        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                // handle success state
                is LoadingState<*> -> onSuccess(state.data as T?)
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
        // Only a network error can be retried.
        val isRetryableError = message.isNetworkError
        RequestErrorDialogFactory.create<Any?> {
            descriptionRes = message.message
            titleRes = message.title
            if (isRetryableError) {
                bottomButtonTextRes = R.string.error_cancel
                topButtonTextRes = R.string.error_retry
            } else {
                topButtonTextRes = R.string.error_ok
            }
            // The user must press a button, so retry or dismissal is always an explicit choice.
            cancelable = false
            paddingStart = resources.getDimensionPixelOffset(R.dimen.default_margin_2_5x)
            paddingEnd = paddingStart
        }.show(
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
