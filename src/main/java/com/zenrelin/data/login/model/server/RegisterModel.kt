/*
 * Registration request body; Moshi maps the name fields to the first_name and last_name keys.
 */
package com.zenrelin.data.login.model.server

import com.squareup.moshi.Json

data class RegisterModel(
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    val email: String,
    val password: String,
)
