/*
 * Runs the given lambda on every ON_START, so it runs again each time the owner comes back from
 * stopped.
 */
package com.zenrelin.ui.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class DoOnStartObserver(
    private val inner: () -> Unit
) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        inner.invoke()
    }
}
