package com.zenrelin.data.shop.model.order

import android.os.Parcelable
import com.squareup.moshi.Json
import com.zenrelin.china.R
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * One of the user's orders as the API gives it (GET orders); the order detail screen takes it in
 * its arguments.
 */
@Parcelize
data class OrderRepoModel(
    val id: String,
    val name: String,
    val status: String,
    @Json(name = "created_at") val createdAt: Date,
    @Json(name = "shipping_address") val shippingAddress: Address,
    val payment: Payment,
    @Json(name = "price_summary") val priceSummary: PriceSummary,
    val products: List<Product>,
) : Parcelable {

    @Parcelize
    data class Address(
        val name: String,
        val line1: String,
        val line2: String?,
        val city: String,
        val state: String,
        val zip: String,
    ) : Parcelable {
        /** Name, street and "City, ST 12345", one to a line. */
        val shippingInfoFormatted: String
            get() = listOfNotNull(name, line1, line2?.takeIf { it.isNotBlank() }, "$city, $state $zip").joinToString("\n")
    }

    @Parcelize
    data class Payment(val card: Card) : Parcelable

    @Parcelize
    data class Card(val brand: CardBrand, val last4: String) : Parcelable {
        val last4Formatted: String get() = "•••• $last4"
    }

    enum class CardBrand {
        @Json(name = "visa") VISA,
        @Json(name = "mastercard") MASTERCARD,
        @Json(name = "amex") AMEX,
        @Json(name = "unknown") UNKNOWN;

        /** The app's resources hold one card icon, shown for every brand. */
        val icon: Int get() = R.drawable.ic_card
    }

    @Parcelize
    data class Price(@Json(name = "target_price") val targetPrice: Double) : Parcelable {
        val targetPriceFormatted: String get() = String.format(Locale.US, "$%.2f", targetPrice)
    }

    @Parcelize
    data class PriceSummary(val subtotal: Price, val shipping: Price, val taxes: Price, val total: Price) : Parcelable

    @Parcelize
    data class Product(
        val title: String,
        val quantity: Int,
        val price: Price,
        @Json(name = "image_url") val imageUrl: String?,
    ) : Parcelable
}
