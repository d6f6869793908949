/*
 * Login request body; both fields are serialized under their own names.
 */
package com.zenrelin.data.login.model.server

data class LoginModel(
    val email: String,
    val password: String,
)
