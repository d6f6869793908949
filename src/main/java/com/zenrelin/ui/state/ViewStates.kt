package com.zenrelin.ui.state

import androidx.annotation.StringRes

/**
 * The screen's content is loading: ObservingViewBindingFragment shows its loading indicator.
 */
object ContentState

/**
 * The screen's data has arrived: ObservingViewBindingFragment hands [data] to onSuccess.
 */
data class LoadingState<T>(val data: T)

/**
 * A message that a screen shows in a dialog: its text and title, and whether it comes from a
 * network error, which the user may retry.
 */
data class ModalMessage(
    @StringRes val message: Int,
    @StringRes val title: Int,
    val isNetworkError: Boolean,
)
