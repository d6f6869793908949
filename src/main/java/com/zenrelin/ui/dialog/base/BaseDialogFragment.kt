/*
 * Supplies a dialog fragment skeleton whose subclasses provide the view binding, the data, the
 * dialog type and how a tapped view maps to a button. On attach it walks up the parent fragments
 * to find the nearest BaseFragment. That fragment hears button clicks through onDialogAction and
 * every dismissal through onBaseDialogAction. The data is saved under one bundle key and handed to
 * restoreData in onCreate. Clickable views are wired in onViewCreated, and each click reports
 * first and then dismisses.
 */
package com.zenrelin.ui.dialog.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import com.zenrelin.china.R
import com.zenrelin.ui.ext.ContainerHolder
import com.zenrelin.ui.ext.putValue
import com.zenrelin.ui.fragments.BaseFragment
import dialogs.DialogButton
import dialogs.DialogButtons
import logging.AppLog

private const val EXTRA_KEY_DATA = "EXTRA_KEY_DATA"

abstract class BaseDialogFragment<Data, Type : DialogButtons, Button : DialogButton, ViewBinding : androidx.viewbinding.ViewBinding> :
	DialogFragment(), View.OnClickListener, ContainerHolder {
	
	private val clickableViews = mutableListOf<View>()
	protected var clickFragment: BaseFragment? = null
	protected var dismissFragment: BaseFragment? = null
	private var container: ViewGroup? = null
	abstract val viewBinding: ViewBinding
	abstract val data: Data
	abstract val dialogType: Type
	
	open fun collectClickableViews(view: View): List<View> = emptyList()
	
	abstract fun resolveButton(view: View): Button
	
	/**
	 * Both loops stop at the nearest BaseFragment ancestor, so clickFragment and dismissFragment
	 * end up as the same fragment; when none is found both stay null.
	 */
	final override fun onAttach(context: Context) {
		super.onAttach(context)
		run {
			var currentFragment = parentFragment
			while (currentFragment != null) {
				if (currentFragment is BaseFragment) {
					clickFragment = currentFragment
					break
				}
				currentFragment = currentFragment.parentFragment
			}
		}
		run {
			var currentFragment = parentFragment
			while (currentFragment != null) {
				if (currentFragment is BaseFragment) {
					dismissFragment = currentFragment
					break
				}
				currentFragment = currentFragment.parentFragment
			}
		}
	}
	
	init {
		// Set in init so the style is in place before onCreateDialog builds the dialog.
		setStyle(STYLE_NORMAL, R.style.DialogFragment)
	}
	
	// Stores the container passed in
	final override fun setContainer(container: ViewGroup?) {
		this.container = container
	}
	
	final override fun getContainer(): ViewGroup? = container
	
	final override fun onClick(view: View?) {
		if (view == null) return
		val button = resolveButton(view)
		// With no BaseFragment found, no fragment hears the click, but the dialog still closes.
		clickFragment?.let { fragment ->
			fragment.onDialogAction(
				this,
				dialogType,
				button,
				data
			)
		}
		dismiss()
	}
	
	final override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Saved state wins over arguments, so after recreation the saved copy is used; a missing
		// key passes null to restoreData.
		val restored = savedInstanceState ?: arguments
		restoreData(restored?.get(EXTRA_KEY_DATA))
	}
	
	abstract fun restoreData(arguments: Any?)
	
	final override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		this.container = container
		return viewBinding.root
	}
	
	final override fun onDetach() {
		super.onDetach()
		// Cleared so the dialog holds no parent fragment after detaching; later clicks or
		// dismissals then report to no one.
		clickFragment = null
		dismissFragment = null
	}
	
	final override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// If reading data throws, the listener gets null instead of the dismissal failing.
		dismissFragment?.onBaseDialogAction(
			this,
			dialogType,
			runCatching { data }.getOrNull()
		)
	}
	
	@CallSuper
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putValue(EXTRA_KEY_DATA, data)
	}
	
	@CallSuper
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Cleared first so the list holds only this view's widgets when the view is created again.
		clickableViews.clear()
		clickableViews += collectClickableViews(view)
		clickableViews.forEach {
			it.setOnClickListener(this)
		}
	}
	
	final override fun onViewStateRestored(savedInstanceState: Bundle?) {
		super.onViewStateRestored(savedInstanceState)
		if (savedInstanceState != null) {
			if (!savedInstanceState.containsKey(EXTRA_KEY_DATA)) {
				// Only logged; restoreData has already run with whatever onCreate found.
				AppLog.debug("Concrete class (${javaClass.name}) that extend BaseDialogFragment must implement save logic for data")
			}
		}
	}
	
	final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		dialog.window?.apply {
			attributes.windowAnimations = R.style.DialogFragmentWindowAnimation
		}
		// Registers the fragment as dismiss listener, which routes every dismissal through
		// onDismiss.
		dialog.setOnDismissListener(this)
		return dialog
	}
}
