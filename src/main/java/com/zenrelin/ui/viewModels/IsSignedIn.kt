package com.zenrelin.ui.viewModels

import api.ApiResponse

/**
 * Maps each stored-user response to whether it holds a user, the Boolean that
 * LaunchDestinationViewModel reads as signed in.
 */
internal object IsSignedIn : (ApiResponse<*>) -> Any? {
    override fun invoke(it: ApiResponse<*>): Any? {
        return it.isPresent()
    }
}
