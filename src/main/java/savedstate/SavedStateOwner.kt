package savedstate

import androidx.lifecycle.SavedStateHandle

/**
 * Holds a SavedStateHandle that state kept across process death is read from and written to.
 */
interface SavedStateOwner {
    fun savedStateHandleFor(context: SavedStateOwner): SavedStateHandle
}
