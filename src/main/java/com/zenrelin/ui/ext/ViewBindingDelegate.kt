package com.zenrelin.ui.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Property delegate to create 'View Binding' for [fragment]. Binding will be created lazily on the
 * first call.
 *
 * @param fragment Fragment into which the binding will be set
 * @param bindingClass Class of your binding
 *
 * Due to Fragment's lifecycle, binding has to be nulled on [Lifecycle.Event.ON_DESTROY] event.
 */
internal class ViewBindingDelegate<View, ViewBinding : androidx.viewbinding.ViewBinding>(
	val fragment: View,
	val bindingClass: KClass<ViewBinding>,
	private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
) : ReadOnlyProperty<View, ViewBinding>, LifecycleObserver where View : Fragment, View : ContainerHolder {

	/**
	 * Holds the binding for the current view only. It is null before the first read and after that
	 * view's ON_DESTROY.
	 */
	var viewBinding: ViewBinding? = null

	init {
		// Registers on each new view lifecycle, so every view's ON_DESTROY clears the binding.
		// Null owners are skipped.
		fragment.viewLifecycleOwnerLiveData.observe(fragment) {
			it?.lifecycle?.addObserver(this)
		}
	}

	override operator fun getValue(thisRef: View, property: KProperty<*>): ViewBinding {
		viewBinding?.let { return it }

		val lifecycle = fragment.viewLifecycleOwner.lifecycle
		// Fails only in DESTROYED, the one state below INITIALIZED. viewLifecycleOwner itself
		// throws when the fragment has no view.
		return if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
			inflater.invoke(fragment.layoutInflater, fragment.container, false)
					.also {
						viewBinding = it
						// The container is used for one inflation only.
						fragment.container = null
					}
		} else {
			throw IllegalArgumentException(
				"Should not attempt to get bindings when Fragment views are destroyed." +
						" Fragment (${fragment.javaClass.kotlin.simpleName}), ViewBinding (${bindingClass.simpleName})"
			)
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	fun cleanupViewBinding() {
		viewBinding = null
	}
}
