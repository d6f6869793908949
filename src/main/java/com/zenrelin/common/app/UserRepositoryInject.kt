/*
 * Each invocation resolves UserRepository from the application's Koin container, with no qualifier
 * or parameters.
 */
package com.zenrelin.common.app

import user.UserRepository

public class UserRepositoryInject(private val thisInject: ZiipApplication) : () -> UserRepository {

    public override fun invoke(): UserRepository {
        return thisInject.getKoin().get(UserRepository::class, null, null)
    }
}
