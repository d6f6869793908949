package com.zenrelin.ui.dialog.simple

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.zenrelin.ui.databinding.LayoutSimpleDialogFragmentBinding
import com.zenrelin.ui.dialog.base.BaseDialogFragment
import com.zenrelin.ui.ext.addOnLayoutChangeListenerAdapter
import com.zenrelin.ui.ext.hide
import com.zenrelin.ui.ext.show
import com.zenrelin.ui.ext.viewBindingInflate
import dialogs.DialogButton
import dialogs.DialogButtons

abstract class SimpleDialogFragment<
		Data,
		Type : DialogButtons,
		Button : DialogButton,
		Builder : SimpleDialogFragment.SimpleDialogBuilder,
		ExtraContentViewBinding : ViewBinding> :
	BaseDialogFragment<Data, Type, Button, LayoutSimpleDialogFragmentBinding>() {
	
	final override val viewBinding: LayoutSimpleDialogFragmentBinding by viewBindingInflate<LayoutSimpleDialogFragmentBinding>()
	lateinit var dialogBuilder: SimpleDialogBuilder
	private val extraContentViewBinding: ExtraContentViewBinding? by lazy { null }
	private var onPostViewCreated: (binding: LayoutSimpleDialogFragmentBinding) -> Unit = {}
	
	final override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding) {
		super.onViewCreated(view, savedInstanceState)
		
		// Throws if the builder is in neither the saved state nor the arguments, so it must be put
		// under EXTRA_KEY_BUILDER before showing.
		dialogBuilder = (savedInstanceState ?: arguments)?.getParcelable<SimpleDialogBuilder>(EXTRA_KEY_BUILDER)!!
		
		// Each null padding keeps the layout's own value.
		vgContent.setPaddingRelative(
			dialogBuilder.paddingStart ?: vgContent.paddingStart,
			dialogBuilder.paddingTop ?: vgContent.paddingTop,
			dialogBuilder.paddingEnd ?: vgContent.paddingEnd,
			dialogBuilder.paddingBottom ?: vgContent.paddingBottom,
		)
		
		nsvDialogContent.setOnScrollChangeListener(
			NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
				dividerDialogTop.isActivated = nsvDialogContent.canScrollVertically(-1)
				dividerDialogBottom.isActivated = nsvDialogContent.canScrollVertically(1)
			}
		)
		
		// Recomputed on layout as well, so the dividers are right before any scroll happens.
		nsvDialogContent.addOnLayoutChangeListenerAdapter {
			dividerDialogTop.isActivated = nsvDialogContent.canScrollVertically(-1)
			dividerDialogBottom.isActivated = nsvDialogContent.canScrollVertically(1)
		}
		
		// 0 means no image.
		if (dialogBuilder.imageRes == 0) {
			ivDialogImage.hide()
		} else {
			ivDialogImage.show()
			ivDialogImage.setImageResource(dialogBuilder.imageRes)
		}
		
		run {
			// Literal text wins over the resource. With neither, getString(0) throws and is
			// rethrown, so a title is mandatory.
			txtDialogTitle.text = dialogBuilder.title.takeIf { it.isNotEmpty() }
				?: runCatching {
					requireContext().getString(dialogBuilder.titleRes)
				}.onFailure {
					throw NotImplementedError("Must supply dialog title for LayoutSimpleDialogFragmentBinding")
				}.getOrNull()
		}
		
		run {
			// Unlike the title, this is optional: a failed lookup gives null and hides the view.
			val text = dialogBuilder.description.takeIf { it.isNotEmpty() }
				?: runCatching {
					requireContext().getString(dialogBuilder.descriptionRes)
				}.getOrNull()
			txtDialogDescription.text = text
			txtDialogDescription.isVisible = !text.isNullOrEmpty()
		}
		
		run {
			val text = dialogBuilder.topButtonText.takeIf { it.isNotEmpty() }
				?: runCatching {
					requireContext().getString(dialogBuilder.topButtonTextRes)
				}.getOrNull()
			btnDialogTop.text = text
			btnDialogTop.isVisible = !text.isNullOrEmpty()
		}
		
		run {
			val text = dialogBuilder.bottomButtonText.takeIf { it.isNotEmpty() }
				?: runCatching {
					requireContext().getString(dialogBuilder.bottomButtonTextRes)
				}.getOrNull()
			btnDialogBottom.text = text
			btnDialogBottom.isVisible = !text.isNullOrEmpty()
		}
		
		if (dialogBuilder.showCloseButton) {
			// This button is not among the collected clickable views, so clickFragment gets no
			// onDialogAction for it.
			btnDialogClose.setOnClickListener {
				dismiss()
			}
			btnDialogClose.show()
		} else {
			btnDialogClose.setOnClickListener(null)
			btnDialogClose.hide()
		}
		
		// One flag governs both back-press cancelling and outside-touch cancelling.
		isCancelable = dialogBuilder.cancelable
		requireDialog().setCanceledOnTouchOutside(dialogBuilder.cancelable)
		vgExtraContent.hide()
		// Runs last so the hook sees a fully configured binding.
		onPostViewCreated(viewBinding)
	}
	
	/**
	 * Only these two views reach resolveButton through onClick.
	 */
	final override fun collectClickableViews(view: View): List<View> {
		return with(viewBinding) {
			listOf(
				btnDialogTop,
				btnDialogBottom,
			)
		}
	}
	
	final override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putParcelable(EXTRA_KEY_BUILDER, dialogBuilder)
	}
	
	/**
	 * Subclass fields are not written, and CREATOR always rebuilds this base type.
	 */
	open class SimpleDialogBuilder : Parcelable {
		@DrawableRes
		var imageRes: Int = 0
		@StringRes
		var titleRes: Int = 0
		var title: String = ""
		@StringRes
		var descriptionRes: Int = 0
		var description: CharSequence = ""
		@StringRes
		var bottomButtonTextRes: Int = 0
		var bottomButtonText: String = ""
		@StringRes
		var topButtonTextRes: Int = 0
		var topButtonText: String = ""
		var showCloseButton: Boolean = false
		var cancelable: Boolean = true
		@Dimension
		var paddingTop: Int? = null
		@Dimension
		var paddingBottom: Int? = null
		@Dimension
		var paddingStart: Int? = null
		@Dimension
		var paddingEnd: Int? = null
		/** Sets the start and end padding together. */
		var horizontalPadding: Int?
			get() = paddingStart
			set(value) {
				paddingStart = value
				paddingEnd = value
			}
		
		final override fun describeContents(): Int {
			return 0
		}
		
		/**
		 * The field order must match SimpleDialogBuilderCreator exactly. For example, cancelable
		 * is written before showCloseButton.
		 */
		final override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(imageRes)
			parcel.writeInt(titleRes)
			parcel.writeString(title)
			parcel.writeInt(descriptionRes)
			// Only plain text is written, so any spans in description are lost.
			parcel.writeString(description.toString())
			parcel.writeInt(bottomButtonTextRes)
			parcel.writeString(bottomButtonText)
			parcel.writeInt(topButtonTextRes)
			parcel.writeString(topButtonText)
			parcel.writeByte((if (cancelable) 1 else 0).toByte())
			parcel.writeByte((if (showCloseButton) 1 else 0).toByte())
			// Int.MIN_VALUE marks a null padding, so a real padding of Int.MIN_VALUE would read
			// back as null.
			parcel.writeInt(paddingTop ?: Int.MIN_VALUE)
			parcel.writeInt(paddingBottom ?: Int.MIN_VALUE)
			parcel.writeInt(paddingStart ?: Int.MIN_VALUE)
			parcel.writeInt(paddingEnd ?: Int.MIN_VALUE)
		}
		
		companion object {
			@JvmField
			val CREATOR = SimpleDialogBuilderCreator()
		}
	}
	
	companion object {
		const val EXTRA_KEY_BUILDER = "EXTRA_KEY_BUILDER"
	}
}
