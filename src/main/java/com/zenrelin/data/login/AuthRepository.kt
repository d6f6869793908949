package com.zenrelin.data.login

/** The account repository and its service under the names the login module and settings use. */
typealias AuthRepository = LoginRepository

typealias LoginRepositoryImpl = LoginRepository

typealias LoginChinaApi = LoginService
