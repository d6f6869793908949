package com.zenrelin.data.login

import result.Failure
import result.Loading
import result.Response2
import result.Success

// Keeps failures and loading as they are and turns a successful login into a Unit success.
internal object LoginRepositoryVerifyPassword2 : (Response2<*>) -> Any {
    /**
     * Loading is returned as the same instance; any other Response2 subtype throws
     * NoWhenBranchMatchedException.
     */
    override fun invoke(operation: Response2<*>): Any {
        return when (operation) {
            is Failure<*> -> Failure(operation.value)
            is Loading -> operation
            is Success<*> -> Success(Unit)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
