package com.zenrelin.data.login

import api.ApiResponse

/**
 * Maps an API response to its value; the result may be null.
 */
object VerifyPasswordStoredUser : (ApiResponse<*>) -> Any? {
    override fun invoke(response: ApiResponse<*>): Any? {
        return response.unwrap()
    }
}
