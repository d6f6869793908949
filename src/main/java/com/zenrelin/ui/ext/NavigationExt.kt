package com.zenrelin.ui.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

fun Fragment.navigate(directions: NavDirections) {
    findNavController().navigate(directions)
}

fun Fragment.navigateByDirections(directions: NavDirections) = navigate(directions)

fun Fragment.navigateById(@IdRes destinationId: Int) {
    findNavController().navigate(destinationId)
}

fun Fragment.popBackStack() {
    findNavController().popBackStack()
}

/**
 * Goes up from this screen. A screen opened from a deep link has no screen above it in this task:
 * the navigation graph's parents are then rebuilt, and where there are none the activity ends.
 */
fun Fragment.handleDeepLink() {
    if (!findNavController().navigateUp()) requireActivity().finish()
}

fun Fragment.navigateHandleDeepLink() = handleDeepLink()

/**
 * Closes this screen; the activity ends when it was the only one.
 */
fun Fragment.finish() {
    if (!findNavController().popBackStack()) requireActivity().finish()
}

/**
 * The fragment's view binding, inflated through the binding's own inflate(inflater, parent,
 * attachToParent) with the container the fragment holds.
 */
inline fun <reified B : ViewBinding> Fragment.viewBindingInflate(): ReadOnlyProperty<Fragment, B> {
    check(this is ContainerHolder) { "${javaClass.name} must hold its container to inflate ${B::class.java.name}" }
    return inflateBindingDelegate(this, B::class)
}

@PublishedApi
internal fun <F, B : ViewBinding> inflateBindingDelegate(fragment: F, bindingClass: KClass<B>): ReadOnlyProperty<Fragment, B>
        where F : Fragment, F : ContainerHolder {
    val inflate = bindingClass.java.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType,
    )
    @Suppress("UNCHECKED_CAST")
    return ViewBindingDelegate(fragment, bindingClass) { inflater, parent, attachToParent ->
        bindingClass.java.cast(inflate.invoke(null, inflater, parent, attachToParent))!!
    } as ReadOnlyProperty<Fragment, B>
}

/**
 * The view model that the parent fragment holds, shared by its child fragments.
 */
inline fun <reified T : ViewModel> Fragment.fragmentSharedViewModel(): Lazy<T> =
    viewModel(owner = { ViewModelOwner.from(requireParentFragment(), requireParentFragment()) })
