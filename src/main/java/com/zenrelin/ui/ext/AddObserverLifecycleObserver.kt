/*
 * Forwards each of the six lifecycle events to the lambda passed for it, so one object registered
 * with addObserver can react to a whole lifecycle. The lifecycle sets the order: create, start and
 * resume on the way up, then pause, stop and destroy on the way down. An observer added late first
 * gets the earlier upward events replayed until it reaches the current state.
 */
package com.zenrelin.ui.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AddObserverLifecycleObserver(
    private val onCreateAction: () -> Unit,
    private val onStartAction: () -> Unit,
    private val onResumeAction: () -> Unit,
    private val onPauseAction: () -> Unit,
    private val onStopAction: () -> Unit,
    private val onDestroyAction: () -> Unit
) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        onCreateAction()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        onStartAction()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        onResumeAction()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        onPauseAction()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        onStopAction()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        onDestroyAction()
    }
}
