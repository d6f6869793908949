/*
 * Binds one attachment row of the support message list and sends its button clicks back to the
 * fragment or its view model. bind uses canFileBeUploaded, hasUpload and isLoading to choose
 * whether the main button is clickable, which error text shows and whether a spinner runs. Each
 * button stores the attachment in its tag, and onClick reads it back from there. The spinner
 * colour is read once, lazily, from the fragment's context, and stays 0 if supportMessageFragment
 * is not set by then.
 */
package com.zenrelin.support.adapter.itemprovider

import provider.ItemProvider
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.zenrelin.china.R
import com.zenrelin.support.SupportMessageFragment
import com.zenrelin.support.MessageAttachment
import com.zenrelin.support.databinding.ItemSupportAttachmentBinding
import com.zenrelin.ui.ext.gone
import com.zenrelin.ui.ext.visible
import viewholder.ItemViewHolder

class MessageAttachmentItemProvider : ItemProvider(), View.OnClickListener {

    override val viewType = -646447997
    override val inflateFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSupportAttachmentBinding
        get() = ItemSupportAttachmentBinding::inflate

    private val spinnerColor by lazy {
        supportMessageFragment?.context?.getColor(R.color.colorPrimary) ?: 0
    }
    var supportMessageFragment: SupportMessageFragment? = null

    override fun bind(holder: ItemViewHolder<*>, item: Any, position: Int) {
        val attachment = item as MessageAttachment
        val binding = holder.binding as ItemSupportAttachmentBinding

        val isSize7MbLessThen = attachment.canFileBeUploaded
        val isUploaded = attachment.hasUpload
        val isLoading = attachment.isLoading

        with(binding) {
            txtItemSupportAttachment.text = attachment.getName()
            // The main button is clickable only for an uploadable file that is neither uploaded
            // nor loading, and a click retries the upload. Example: a failed upload (not loading,
            // no upload) becomes clickable.
            if (isSize7MbLessThen && isUploaded.not() && isLoading.not()) {
                btnItemSupportAttachment.apply {
                    tag = attachment
                    setBackgroundResource(R.drawable.selector_btn_ripple_inverse)
                    setOnClickListener(this@MessageAttachmentItemProvider)
                }
            } else {
                // Rows are reused, so the background and listener are cleared; otherwise a
                // recycled row would keep an earlier row's click behaviour.
                btnItemSupportAttachment.apply {
                    tag = attachment
                    setBackgroundResource(0)
                    setOnClickListener(null)
                }
            }

            with(txtItemSupportAttachmentError) {
                // A file that can't be uploaded always shows the size error. An uploadable file
                // shows the general error only when it is neither loading nor uploaded, and
                // otherwise no error.
                val attachmentErrorMessageRes =
                    if (isSize7MbLessThen.not()) {
                        R.string.support_message_attachment_error_size
                    } else {
                        if (isLoading || isUploaded) {
                            null
                        } else {
                            R.string.support_message_attachment_error
                        }
                    }

                if (attachmentErrorMessageRes != null) {
                    setText(attachmentErrorMessageRes)
                    // The view is hidden if the resource resolves to empty text.
                    visibility = if (text?.isNotEmpty() == true) View.VISIBLE else View.GONE
                } else {
                    text = null
                    visibility = View.GONE
                }
            }

            if (isLoading) {
                val circularProgressDrawable = CircularProgressDrawable(root.context).apply {
                    // Single-colour spinner starting at its first colour
                    val colors = intArrayOf(spinnerColor)
                    setColorSchemeColors(*colors)
                }
                ivItemSupportAttachmentUploadProgress.apply {
                    (drawable as? Animatable)?.stop()
                    setImageDrawable(circularProgressDrawable)
                    circularProgressDrawable.start()
                    visible()
                }
            } else {
                (ivItemSupportAttachmentUploadProgress.drawable as? Animatable)?.stop()
                ivItemSupportAttachmentUploadProgress.gone()
            }

            // This button is wired in every state, unlike the main button.
            btnItemSupportAttachmentCancelOrDelete.tag = attachment
            btnItemSupportAttachmentCancelOrDelete.setOnClickListener(this@MessageAttachmentItemProvider)
        }
    }

    override fun onClick(view: View?) {
        val attachment = view?.tag as? MessageAttachment ?: return
        when (view.id) {
            R.id.btnItemSupportAttachmentCancelOrDelete -> {
                // An attachment that is still loading goes to the fragment's removeAttachment;
                // otherwise deleteAttachment removes it and, if it has a token, also asks the
                // repository to remove it.
                if (attachment.isLoading) {
                    supportMessageFragment?.removeAttachment(attachment)
                } else {
                    supportMessageFragment?.viewModel?.deleteAttachment(attachment)
                }
            }
            R.id.btnItemSupportAttachment -> {
                // Reached only for rows bound as clickable, which means failed uploads.
                supportMessageFragment?.viewModel?.uploadAttachment(attachment)
            }
        }
    }
}
