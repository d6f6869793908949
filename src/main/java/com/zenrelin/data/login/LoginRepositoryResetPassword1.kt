package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response
import result.Success

internal object LoginRepositoryResetPassword1 : (Response<*>) -> Any {
    override fun invoke(response: Response<*>): Any {
        // The response body is ignored; reaching this means success.
        return Success(Unit)
    }
}
