package com.zenrelin.data.stripe.net.model.response

import com.squareup.moshi.JsonClass

/**
 * A saved payment card as the payment service sends it. Moshi reads and writes it through
 * CardNetModelJsonAdapter; id, brand, fingerprint and last4 must be present.
 */
@JsonClass(generateAdapter = true)
data class CardNetModel(
    val id: String,
    val objectType: String = "card",
    val addressLine1: String? = null,
    val addressLine1Check: String? = null,
    val addressLine2: String? = null,
    val addressCity: String? = null,
    val addressState: String? = null,
    val addressZip: String? = null,
    val addressZipCheck: String? = null,
    val addressCountry: String? = null,
    val brand: String,
    val expiryMonth: Int = 0,
    val expiryYear: Int = 0,
    val countryCode: String = "",
    val cvcCheckStatus: String = "",
    val fingerprint: String,
    val funding: String = "",
    val last4: String,
    val metadata: Map<String, String>? = null,
    val name: String? = null,
    val dynamicLast4: String? = null,
    val tokenizedMethod: String? = null,
    val isDefault: Boolean = false
)
