/*
 * Order detail view model; hands its SavedStateHandle to SavedStateArgsViewModel.
 */
package com.zenrelin.order.detail

import androidx.lifecycle.SavedStateHandle
import com.zenrelin.ui.viewModels.SavedStateArgsViewModel

class OrderDetailViewModel(savedStateHandle: SavedStateHandle) : SavedStateArgsViewModel(savedStateHandle)
