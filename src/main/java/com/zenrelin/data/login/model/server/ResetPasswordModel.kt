/*
 * Password-reset request body, carrying only the account's email address.
 */
package com.zenrelin.data.login.model.server

data class ResetPasswordModel(
    val email: String,
)
