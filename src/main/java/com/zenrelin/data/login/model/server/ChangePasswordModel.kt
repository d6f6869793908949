/*
 * Request body for a password change; Moshi writes both passwords under snake_case keys.
 */
package com.zenrelin.data.login.model.server

import com.squareup.moshi.Json

data class ChangePasswordModel(
    val email: String,
    @Json(name = "current_password")
    val currentPassword: String,
    @Json(name = "new_password")
    val newPassword: String,
)
