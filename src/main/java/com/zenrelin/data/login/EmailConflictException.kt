package com.zenrelin.data.login

/** The server already has an account with this email (HTTP 409). */
object EmailConflictException : Exception("An account with this email already exists.")
