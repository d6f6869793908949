/*
 * The single named ZENDESK_INIT is built eagerly, so the shared Zendesk instance is initialized
 * with the URL, application id and OAuth client id from string resources, and that instance is the
 * single's value.
 */
package com.zenrelin.zendesk

import com.zenrelin.china.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import zendesk.core.Zendesk

/**
 * Sets up the Zendesk SDK when Koin starts, before the support data reaches it.
 */
object ZendeskModule {
    val module = module {
        single(named("ZENDESK_INIT"), createdAtStart = true) {
            val context = androidContext()
            Zendesk.INSTANCE.apply {
                init(
                    context,
                    context.getString(R.string.zendesk_url),
                    context.getString(R.string.zendesk_application_id),
                    context.getString(R.string.zendesk_oauth_client_id)
                )
            }
        }
    }
}
