package com.zenrelin.data.login

import api.ApiResponse

/**
 * Maps an API response to its data payload; the result may be null.
 */
object LoginRepositoryUpdateProfileMapNotNullValues1 : (ApiResponse) -> Any? {
    override fun invoke(response: ApiResponse): Any? {
        return response.data()
    }
}
