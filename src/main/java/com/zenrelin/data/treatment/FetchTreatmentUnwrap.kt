/*
 * Passes the response to its unwrap() and returns whatever that yields, typed Any?.
 */
package com.zenrelin.data.treatment

import api.ApiResponse

internal object FetchTreatmentUnwrap : (ApiResponse<*>) -> Any? {
    override fun invoke(input: ApiResponse<*>) = input.unwrap()
}
