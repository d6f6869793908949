package com.zenrelin.data.login

/** The email or the password is wrong (HTTP 403 or 404). */
object InvalidCredentialsException : Exception("The email or password is incorrect.")
