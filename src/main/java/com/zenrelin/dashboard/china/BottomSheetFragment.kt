/*
 * Builds a bottom sheet from three string resources. newInstance stores their ids in the arguments
 * bundle, and onCreateView reads them back to fill a vertical title, body and close button built
 * in code. Because the ids live in the arguments, a recreated fragment rebuilds the same sheet.
 */
package com.zenrelin.dashboard.china

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The texts of a bottom sheet: its title, body and the button that closes it. */
data class BottomSheetContent(@StringRes val title: Int, @StringRes val body: Int, @StringRes val button: Int)

/** A bottom sheet that shows its content's title and body; the button closes it. */
class BottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws IllegalStateException when the fragment was made without newInstance's arguments.
        val args = requireArguments()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // getInt gives 0 for a missing key, which setText can't resolve as a string resource.
            addView(TextView(context).apply { setText(args.getInt(TITLE)) })
            addView(TextView(context).apply { setText(args.getInt(BODY)) })
            addView(Button(context).apply { setText(args.getInt(BUTTON)); setOnClickListener { dismiss() } })
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val BODY = "body"
        private const val BUTTON = "button"

        /**
         * Use this instead of the constructor so that all three ids are present.
         */
        fun newInstance(content: BottomSheetContent) = BottomSheetFragment().apply {
            arguments = bundleOf(TITLE to content.title, BODY to content.body, BUTTON to content.button)
        }
    }
}
