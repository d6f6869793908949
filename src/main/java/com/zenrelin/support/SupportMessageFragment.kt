/*
 * Runs a screen where the user writes a support message, attaches files picked through Belvedere
 * and sends it, with the work delegated to SupportMessageViewModel. onCreate creates the Belvedere
 * instance. onViewReadyEarly wires widgets, the back callback and the attachment adapter.
 * onViewReadyLate binds the view model's LiveData to the views. Clicks, picker results and dialog
 * buttons are forwarded to the view model or to navigation, and dialog results come back through
 * onDialogAction, which tells them apart by fragment tag.
 */
package com.zenrelin.support

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import adapter.MessageAttachmentAdapter as AttachmentAdapter
import dialogs.DialogButton
import dialogs.DialogButtons
import com.zenrelin.china.R
import com.zenrelin.support.SupportMessageViewModel.ViewState
import com.zenrelin.support.databinding.FragmentSupportMessageBinding
import com.zenrelin.ui.dialog.RegularDialogFragment
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.ext.addOnLayoutChangeListenerAdapter
import com.zenrelin.ui.ext.hideKeyboard
import com.zenrelin.ui.ext.navigateBack
import com.zenrelin.ui.ext.resetScroll
import com.zenrelin.ui.ext.scrollToBottom
import com.zenrelin.ui.ext.scrollToTopSmooth
import com.zenrelin.ui.ext.setClickListenersCompat
import com.zenrelin.ui.ext.setMessageFieldCallback
import com.zenrelin.ui.fragments.BaseViewBindingFragment
import errors.ErrorState
import events.Event
import result.AccountResult
import results.Failure
import com.zenrelin.treatment.playback.FunctionObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import strings.toSafeString
import zendesk.belvedere.Belvedere
import zendesk.belvedere.Callback
import zendesk.belvedere.MediaResult
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.full.staticFunctions

/**
 * Handles clicks and long clicks for the widgets registered in onViewReadyEarly, and builds its
 * binding through the ViewBindingDelegate below.
 */
class SupportMessageFragment :
    BaseViewBindingFragment<FragmentSupportMessageBinding>(),
    View.OnClickListener,
    View.OnLongClickListener {
    /**
     * Obtained through Koin's stateViewModel, so the view model can keep state in a saved-state
     * handle across process recreation.
     */
    val viewModel: SupportMessageViewModel by stateViewModel()
    /**
     * Used as the tag when the discard dialog is shown, so onDialogAction can recognise its button
     * result.
     */
    private val dismissConfirmDialogTag = "dismissConfirmDialogTag"
    /**
     * Passed to showRequestErrorDialog so onDialogAction can recognise the error dialog's button
     * result.
     */
    private val errorEventDialogTag = "errorEventDialogTag"

    /**
     * Injected by Koin; onViewReadyEarly gives its attachmentDelegate a reference to this
     * fragment.
     */
    private val attachmentAdapter: AttachmentAdapter by inject()
    /**
     * The inflater lambda finds inflate by reflection: the first static function named inflate
     * that takes three parameters. If none matches, first throws NoSuchElementException.
     */
    override val viewBinding: FragmentSupportMessageBinding by ViewBindingDelegate(
        this,
        FragmentSupportMessageBinding::class
    ) { inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean ->
        // Looks up the generated static inflate(LayoutInflater, ViewGroup, boolean)
        FragmentSupportMessageBinding::class.staticFunctions
            .first { it.name == "inflate" && it.parameters.size == 3 }
            .call(inflater, container, attachToParent) as FragmentSupportMessageBinding
    }

    /**
     * Assigned in onCreate; openBelvedereFilePicker and onActivityResult read it, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var belvedere: Belvedere

    /**
     * Only the DEFAULT button has an effect here. On the error dialog it runs the action stored in
     * the error event currently held by errorEventLiveData. On the discard dialog it leaves the
     * screen, while other buttons leave the user on the screen.
     */
    override fun onDialogAction(fragment: DialogFragment, dialogType: DialogButtons, button: DialogButton, data: Any?) {
        super.onDialogAction(fragment, dialogType, button, data)
        if (fragment.tag == errorEventDialogTag) {
            if (button == DialogButtons.DEFAULT) {
                // The value is read at click time; if there is no event or no action, nothing
                // runs.
                val onError = viewModel.errorEventLiveData.value?.content?.action
                onError?.invoke()
            }
        } else if (fragment.tag == dismissConfirmDialogTag) {
            if (button == DialogButtons.DEFAULT) {
                navigateBack()
            }
        }
    }

    override fun onViewReadyEarly() {
        with(viewBinding) {
            // Setup widgets
            setClickListenersCompat(
                this@SupportMessageFragment,
                toolbarSupport.btnBack!!,
                toolbarSupport,
                btnSupportSendMessage,
                btnSupportUploadAttachment,
                btnSupportAddAttachment,
                btnSupportDone
            )

            // Text edits flow into the view model, and the messageLiveData observer writes back
            // only when the text differs, so the two do not loop.
            etxtSupportMessage.doAfterTextChanged { text ->
                viewModel.messageLiveData.value = text?.toString()
            }

            etxtSupportMessage.setMessageFieldCallback(viewModel::setMessageFieldCanShowError)

            // On back pressed callback
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
            // Enabled from the start, this callback handles every back press; it is bound to
            // viewLifecycleOwner, so it is removed when the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

            // Activate the divider while the content can still scroll down
            nsvSupportMessage.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                dividerSupportMessage.isActivated = nsvSupportMessage.canScrollVertically(1)
            })
            // A layout change can alter whether content is scrollable without any scroll event, so
            // the divider is recomputed here too.
            nsvSupportMessage.addOnLayoutChangeListenerAdapter {
                dividerSupportMessage.isActivated = nsvSupportMessage.canScrollVertically(1)
            }

            // Setup adapter
            attachmentAdapter.attachmentDelegate.supportMessageFragment = this@SupportMessageFragment
            rvSupportAttachment.adapter = attachmentAdapter
        }
    }

    override fun onViewReadyLate() {
        with(viewModel) {
            observeLaunchDestination(R.id.graph_login)

            val etxtSupportMessage = viewBinding.etxtSupportMessage
            messageLiveData.observe(viewLifecycleOwner) { text ->
                // Only replace differing text, keeping the selection within the new bounds
                if (toSafeString(etxtSupportMessage.text) != toSafeString(text)) {
                    val selectionStart = etxtSupportMessage.selectionStart
                    val selectionEnd = etxtSupportMessage.selectionEnd
                    etxtSupportMessage.setText(text)
                    // The old selection is clamped to the new length. For example, a cursor at 11
                    // in "hello world" followed by text set to "hi" gives start = end = 2.
                    val start = max(0, min(selectionStart, toSafeString(etxtSupportMessage.text).length))
                    val end = max(0, min(selectionEnd, toSafeString(etxtSupportMessage.text).length))
                    // Any exception from setSelection is swallowed, so a bad range leaves the
                    // cursor where setText put it.
                    runCatching { etxtSupportMessage.setSelection(start, end) }
                }
            }

            // The property setter reference acts as the observer, so each emitted value is
            // assigned directly to the view.
            isMessageErrorIconVisibleLiveData.observe(viewLifecycleOwner, viewBinding.vlSupportMessage::isErrorIconVisible::set)
            messageErrorMessageLiveData.observe(viewLifecycleOwner, viewBinding.vlSupportMessage::error::set)

            isAttachmentErrorIconVisibleLiveData.observe(viewLifecycleOwner, viewBinding.vlSupportAttachment::isErrorIconVisible::set)

            // Reset the scroll and hand the attachments to the adapter
            attachmentListLiveData.observe(viewLifecycleOwner) { attachments ->
                viewBinding.nsvSupportMessage.resetScroll(null)
                attachmentAdapter.updateData(attachments)
            }

            // Show or hide add or upload attachment button
            attachmentCountLiveData.observe(viewLifecycleOwner) {
                val binding = viewBinding
                // Reads the LiveData value rather than the emitted one, and treats null as 0. With
                // a count of 2, the add button is shown and the upload button hidden.
                val hasAttachments = (attachmentCountLiveData.value ?: 0) > 0

                binding.btnSupportAddAttachment.isVisible = hasAttachments
                binding.btnSupportUploadAttachment.isVisible = !hasAttachments
            }

            // Show the loading indicator while uploads are pending
            pendingUploadsLiveData.observe(viewLifecycleOwner, viewBinding.zplSupportLoading::setLoading)

            // Set the state of send button
            canSendMessageLiveData.observe(viewLifecycleOwner, viewBinding.btnSupportSendMessage::setEnabled)

            // Handling of operation errors
            errorEventLiveData.observe(viewLifecycleOwner, FunctionObserver { value ->
                val event = value as Event<ErrorState>? ?: return@FunctionObserver null
                // Marking the event handled means the dialog is shown once, even when the observer
                // is re-attached and receives the same event again.
                val dialog = if (event.hasBeenHandled) {
                    null
                } else {
                    event.hasBeenHandled = true
                    event.content
                }
                if (dialog != null) {
                    // Unwraps the event's error down to the AccountResult.Failure and shows it
                    // under errorEventDialogTag, so its DEFAULT button triggers the stored action.
                    showRequestErrorDialog(Failure(((dialog.error as Event<*>).content as AccountResult.Failure).error), errorEventDialogTag)
                }
            })

            // The view flipper uses child 0 for the editing form and child 1 for the done page;
            // switching to done also hides the keyboard.
            viewStateLiveData.observe(viewLifecycleOwner) { state ->
                viewBinding.vfSupport.displayedChild = when (state) {
                    ViewState.REGULAR -> {
                        0
                    }
                    ViewState.DONE -> {
                        hideKeyboard()
                        1
                    }
                }
            }
        }
    }

    /**
     * Confirmation is asked only in the REGULAR state and only when something would be lost. For
     * example, a message of "  " with no attachments and no pending uploads counts as blank, so
     * the screen is left at once.
     */
    fun handleBackPress() {
        with(viewModel) {
            // Outside the REGULAR state the fragment is left right away
            if (viewStateLiveData.value == ViewState.REGULAR) {
                // If there is message text or any attachment or attachments upload pending
                // show confirmation dialog
                if (!messageLiveData.value.isNullOrBlank() ||
                    !attachmentsLiveData.value.isNullOrEmpty() ||
                    pendingUploadsLiveData.value == true
                ) {
                    // The discard dialog's result returns through onDialogAction under
                    // dismissConfirmDialogTag.
                    RegularDialogFragment.newInstance {
                        titleRes = R.string.support_dialog_message_dismiss_title

                        descriptionRes = R.string.support_dialog_message_dismiss_description

                        topButtonTextRes = R.string.discard
                        bottomButtonTextRes = R.string.cancel

                        showCloseButton = false

                        paddingTop = resources.getDimensionPixelOffset(R.dimen.default_margin_2_5x)
                    }.show(childFragmentManager, dismissConfirmDialogTag)
                } else {
                    navigateBack()
                }
            } else {
                navigateBack()
            }
        }
    }

    /**
     * The upload is cancelled before the attachment is deleted from the view model.
     */
    fun removeAttachment(attachment: MessageAttachment) {
        // Cancel any pending upload of the attachment before removing it
        viewModel.cancelAttachmentUpload(attachment)

        viewModel.deleteAttachment(attachment)
    }

    /**
     * The keyboard is hidden first so it does not cover the picker. The picker allows several
     * files, and its result arrives in onActivityResult.
     */
    fun openBelvedereFilePicker() {
        hideKeyboard()

        val documentIntent = belvedere.document()
        // Opening fails when no document picker is available
        if (runCatching { documentIntent.allowMultiple(true).build().open(this) }.isFailure) {
            RegularDialogFragment.newInstance {
                titleRes = R.string.generic_error_title

                description = "System default file browser is not found."

                showCloseButton = true

                topButtonTextRes = R.string.error_ok
            }.show(childFragmentManager, null)
        }
    }

    /**
     * Loading is switched on before Belvedere resolves the files; the successful list is handed to
     * uploadAttachments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        viewBinding.zplSupportLoading.setLoading(true)

        belvedere.getFilesFromActivityOnResult(requestCode, resultCode, data, object : Callback<List<MediaResult>>() {
            override fun success(result: List<MediaResult>) {
                viewModel.uploadAttachments(result)
            }
        }, true)
    }

    /**
     * Dispatches by view id; the add and upload buttons both open the file picker.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            com.zenrelin.china.R.id.btnToolbarBack -> {
                handleBackPress()
            }
            com.zenrelin.china.R.id.btnSupportSendMessage -> {
                hideKeyboard()

                viewModel.sendMessage()
            }
            com.zenrelin.china.R.id.btnSupportAddAttachment, com.zenrelin.china.R.id.btnSupportUploadAttachment -> {
                openBelvedereFilePicker()
            }
            com.zenrelin.china.R.id.btnSupportDone -> {
                navigateBack()
            }
            com.zenrelin.china.R.id.toolbarSupport -> {
                // Tapping the toolbar scrolls the content to the top, and a long press on it
                // scrolls to the bottom (see onLongClick).
                viewBinding.nsvSupportMessage.scrollToTopSmooth()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Created in onCreate, before the picker or onActivityResult can use it.
        belvedere = Belvedere.from(requireContext())
    }

    /**
     * Returns true only for the toolbar, consuming that long press; other views report it
     * unhandled.
     */
    override fun onLongClick(view: View?) = when (view?.id) {
        com.zenrelin.china.R.id.toolbarSupport -> {
            viewBinding.nsvSupportMessage.scrollToBottom()
            true
        }
        else -> {
            false
        }
    }
}
