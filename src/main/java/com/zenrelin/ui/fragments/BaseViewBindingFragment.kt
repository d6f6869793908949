/*
 * Builds the fragment view from a view binding and records the container it was inflated into.
 * onCreateView stores the container, lets the subclass inflate through setupBinding and returns
 * the binding root, so viewBinding must be ready once setupBinding returns. onViewCreated then
 * runs the early hook before the late one.
 */
package com.zenrelin.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenrelin.ui.ext.ContainerHolder

abstract class BaseViewBindingFragment<ViewBinding : androidx.viewbinding.ViewBinding> : BaseFragment(), ContainerHolder {
    private var containerView: ViewGroup? = null

    open fun onViewReadyLate() {
    }

    open fun onViewReadyEarly() {
    }

    abstract val viewBinding: ViewBinding

    open fun setupBinding(inflater: LayoutInflater) {
    }

    override fun setContainer(container: ViewGroup?) {
        containerView = container
    }

    override fun getContainer(): ViewGroup? {
        return containerView
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setContainer(container)
        setupBinding(inflater)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onViewReadyEarly()
        onViewReadyLate()
    }
}
