package com.zenrelin.data.login

import com.zenrelin.data.plans.impl.FunctionWrapper

/** The stream step wrapper under the name the user repository uses. */
typealias LambdaWrapper<T, R> = FunctionWrapper<T, R>
