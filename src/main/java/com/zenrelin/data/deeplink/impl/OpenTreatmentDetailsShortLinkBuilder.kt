/*
 * Fills a ShortLinkBuilder with the parameters for a link that opens one treatment's details,
 * reading the domain, base URL and platform parameters from the repository. As a function object
 * it receives the builder from its caller, and each call writes into the builder's
 * domainParameters and linkParameters bundles.
 */
package com.zenrelin.data.deeplink.impl

import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import com.zenrelin.data.deeplink.model.DeepLinkSocialData
import com.zenrelin.data.deeplink.model.DeepLinkType
import dynamiclink.ShortLinkBuilder
import extensions.isFalse

internal class OpenTreatmentDetailsShortLinkBuilder(
    private val repository: DeepLinkRepositoryImpl,
    private val treatmentId: String,
    private val socialData: DeepLinkSocialData?
) : (ShortLinkBuilder) -> Unit {
    override fun invoke(builder: ShortLinkBuilder): Unit = with(builder) {
        val dynamicLinkDomainUrl = repository.dynamicLinkDomainUrl
        if (dynamicLinkDomainUrl.matches(LINK_WITH_APP_GOO_GL_REGEX)
            || dynamicLinkDomainUrl.matches(LINK_WITH_PAGE_LINK_REGEX)
        ) {
            domainParameters.putString(KEY_DOMAIN, dynamicLinkDomainUrl.replace(HTTPS_PATTERN, ""))
        }
        // The prefix is always stored as the full URL, scheme included.
        domainParameters.putString(KEY_DOMAIN_URI_PREFIX, dynamicLinkDomainUrl)

        val deepLink = repository.deepLinkBaseUrl.toUri()
            .buildUpon()
            .appendQueryParameter(PARAM_TYPE, DeepLinkType.OPEN_TREATMENT_DETAILS.key)
            .appendQueryParameter(PARAM_TREATMENT_ID, treatmentId)
            .build()
        linkParameters.putParcelable(KEY_LINK, deepLink)

        // The iOS parameters are added last, so a key present in both bundles keeps the iOS value.
        linkParameters.putAll(repository.dynamicLinkAndroidParameters.parameters)
        linkParameters.putAll(repository.dynamicLinkIosParameters.parameters)
        if (socialData?.isEmpty.isFalse()) {
            // Social meta tags: blank values are skipped, an unparsable image URL is ignored
            val socialParameters = Bundle()
            socialData?.title?.trim()?.takeUnless { it.isBlank() }
                ?.let { socialParameters.putString(KEY_SOCIAL_TITLE, it) }
            socialData?.description?.trim()?.takeUnless { it.isBlank() }
                ?.let { socialParameters.putString(KEY_SOCIAL_DESCRIPTION, it) }
            socialData?.imageUrl?.trim()?.takeUnless { it.isBlank() }
                ?.let { imageUrl -> runCatching { Uri.parse(imageUrl) }.getOrNull() }
                ?.let { socialParameters.putParcelable(KEY_SOCIAL_IMAGE_LINK, it) }
            // Social keys are merged flat into linkParameters rather than nested, and an empty
            // bundle adds nothing.
            linkParameters.putAll(socialParameters)
        }
    }

    companion object {
        private val LINK_WITH_APP_GOO_GL_REGEX =
            "(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$".toRegex()
        private val LINK_WITH_PAGE_LINK_REGEX =
            "(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$".toRegex()
        /**
         * replace strips every occurrence of this prefix, not only a leading one.
         */
        private const val HTTPS_PATTERN = "https://"
        private const val PARAM_TYPE = "type"
        private const val PARAM_TREATMENT_ID = "treatment_id"
        private const val KEY_DOMAIN = "domain"
        private const val KEY_DOMAIN_URI_PREFIX = "domainUriPrefix"
        private const val KEY_LINK = "link"
        private const val KEY_SOCIAL_TITLE = "st"
        private const val KEY_SOCIAL_DESCRIPTION = "sd"
        private const val KEY_SOCIAL_IMAGE_LINK = "si"
    }
}
