package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response
import result.Success

internal object LoginRepositoryLogOut1 : (Response<*>) -> Any {
    override fun invoke(response: Response<*>): Any {
        // Any server response counts as success; its body is ignored.
        return Success(Unit)
    }
}
