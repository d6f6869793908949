package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response
import result.Success

internal object LoginRepositoryDeleteAccount1 : (Response<*>) -> Any {
    override fun invoke(response: Response<*>): Any {
        // The response body is ignored; any response counts as success.
        return Success(Unit)
    }
}
