package com.zenrelin.dashboard.china

import androidx.lifecycle.Observer

import com.zenrelin.data.user.model.user.UserRepoModel

import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

// Kind 0 pushes the user's name and e-mail to Zendesk; any other kind ignores the value.
class ZendeskIdentitySync(val kind: Int) : Observer<UserRepoModel> {
    /**
     * Only kind 0 does anything.
     */
    override fun onChanged(user: UserRepoModel) {
        when (kind) {
            0 -> {
                val currentIdentity = Zendesk.INSTANCE.identity

                // Compare the current identity user details with the new ones.
                var isEmailChanged = true
                // Both default to true, so any identity that is not an AnonymousIdentity always
                // gets replaced.
                var isNameChanged = true
                (currentIdentity as? AnonymousIdentity)?.run {
                    // The comparison ignores case, so a change in case alone triggers no update.
                    // Two nulls count as equal.
                    isEmailChanged = !email.equals(
                        user.email,
                        ignoreCase = true
                    )
                    isNameChanged = !name.equals(
                        user.fullName,
                        ignoreCase = true
                    )

                }

                // if anything changed - update
                if (isEmailChanged || isNameChanged) {

                    val zendeskUser =
                        AnonymousIdentity.Builder().withNameIdentifier(user.fullName)
                            .withEmailIdentifier(user.email).build()
                    // set anonymous identity to SDK
                    Zendesk.INSTANCE.setIdentity(zendeskUser)
                    // Support is initialised again after each identity change.
                    Support.INSTANCE.init(Zendesk.INSTANCE)
                }
            }
            else -> return
        }
    }

    private fun ignoreValue(value: Any?) {}
}
