package com.zenrelin.ui.viewModels

import api.ApiResponse

/**
 * Maps each response to its payload. LaunchDestinationViewModel casts the result to Boolean.
 */
internal object LaunchDestinationViewModelInitListeners1 : (ApiResponse<*>) -> Any? {
    override fun invoke(it: ApiResponse<*>): Any? {
        return it.unwrap()
    }
}
