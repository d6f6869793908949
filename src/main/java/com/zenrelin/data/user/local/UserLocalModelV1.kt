/*
 * Holds a locally stored user in its first JSON form; Moshi maps the keys first_name, last_name
 * and user_id onto these properties.
 */
package com.zenrelin.data.user.local

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLocalModelV1(
    val email: String,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "user_id")
    val userId: String,
    val birthday: String?,
    val gender: String?,
    val phone: String?
)
