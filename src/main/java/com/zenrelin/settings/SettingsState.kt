/*
 * Holds the settings screen's email and first name; both null until user data arrives.
 */
package com.zenrelin.settings

data class SettingsState(val email: String?, val firstName: String?)
