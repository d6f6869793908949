/*
 * A view model base that returns its constructor's SavedStateHandle for any owner. From that
 * handle, a key and a default, it builds an h_2.
 */
package com.zenrelin.ui.viewModels

import savedstate.SavedStateOwner
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.h_2

import java.io.Serializable

abstract class SavedStateNavViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel(), SavedStateOwner {
    final override fun savedStateHandleFor(context: SavedStateOwner): SavedStateHandle {
        return savedStateHandle
    }

    fun <T : Serializable> SavedStateOwner.navArgs(default: T?, key: String?): h_2<T> = h_2(key, savedStateHandleFor(this), default)
}
