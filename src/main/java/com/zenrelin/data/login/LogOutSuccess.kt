/*
 * Maps any logout response, Loading and Failure included, to Success(Unit), dropping its data.
 */
package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.commonKotlin.model.Response.Success

internal object LogOutSuccess : (Response<*>) -> Response<Unit> {
    override fun invoke(response: Response<*>): Response<Unit> {
        return Success(Unit)
    }
}
