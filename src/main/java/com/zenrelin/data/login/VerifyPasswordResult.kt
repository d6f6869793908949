package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response.Failure
import com.zenrelin.commonKotlin.model.Response.Loading
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.commonKotlin.model.Response.Success

// Keeps failures and loading as they are and turns a successful login into a Unit success.
internal object VerifyPasswordResult : (Response<*>) -> Response<Unit> {
    /**
     * Loading is returned as the same instance; any other Response subtype throws
     * NoWhenBranchMatchedException.
     */
    override fun invoke(operation: Response<*>): Response<Unit> {
        return when (operation) {
            is Failure -> Failure(operation.throwable)
            is Loading -> operation
            is Success<*> -> Success(Unit)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
