/*
 * Runs the given lambda when the observed lifecycle dispatches ON_CREATE, which includes the
 * replay when the observer is added late.
 */
package com.zenrelin.ui.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class DoOnCreateObserver(
    private val inner: () -> Unit
) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        inner.invoke()
    }
}
