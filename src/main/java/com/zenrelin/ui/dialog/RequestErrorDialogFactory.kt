/*
 * Builds a RequestErrorDialogFragment whose arguments carry a builder with the error defaults plus
 * the caller's changes, along with a null data entry.
 */
package com.zenrelin.ui.dialog

import android.os.Bundle
import com.zenrelin.ui.dialog.simple.SimpleDialogFragment.SimpleDialogBuilder
import com.zenrelin.ui.ext.putArg

object RequestErrorDialogFactory {
    @JvmStatic
    fun <Data> create(builder: SimpleDialogBuilder.() -> Unit): RequestErrorDialogFragment<Data?> {
        return RequestErrorDialogFragment<Data?>().apply {
            val bundle = Bundle()
            val builderInstance = SimpleDialogBuilder().apply {
                // Defaults are applied first, so the caller's builder can override the title or
                // button text.
                RequestErrorDialogFragment.defaultDialogBuilder.invoke(this)
                builder.invoke(this)
            }

            bundle.putArg("EXTRA_KEY_BUILDER", builderInstance)
            bundle.putArg("EXTRA_KEY_DATA", null)
            arguments = bundle
        }
    }
}
