/*
 * Creates a fragment's view binding lazily on the first property read, caches it, and drops it
 * when the lifecycle this observer is added to reaches ON_DESTROY. The delegate does not register
 * itself, so the caller has to add it as an observer.
 */
package com.zenrelin.ui.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingBindDelegate<View : Fragment, ViewBinding : androidx.viewbinding.ViewBinding>(
	val viewBindingFactory: (View) -> ViewBinding
) : ReadOnlyProperty<View, ViewBinding>, LifecycleObserver {

	var binding: ViewBinding? = null

	override operator fun getValue(thisRef: View, property: KProperty<*>): ViewBinding =
			binding ?: synchronized(this) {
				viewBindingFactory(thisRef).also {
					binding = it
				}
			}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	fun cleanupViewBinding() {
		// The next read after this calls viewBindingFactory again and builds a new binding.
		binding = null
	}
}
