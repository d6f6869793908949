/*
 * The server's user response, holding the user under the user key.
 */
package com.zenrelin.data.user.net.model.response.user

data class UserResponseNetModel(
    val user: UserNetModel,
)
