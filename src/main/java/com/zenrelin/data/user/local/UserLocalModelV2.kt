/*
 * Holds a locally stored user in a second JSON form whose keys are the property names.
 */
package com.zenrelin.data.user.local

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLocalModelV2(
    val email: String,
    val firstName: String,
    val lastName: String,
    val userId: String,
    val birthday: String?,
    val gender: String?,
    val phone: String?
)
