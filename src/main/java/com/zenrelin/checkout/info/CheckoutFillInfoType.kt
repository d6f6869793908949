package com.zenrelin.checkout.info

/**
 * What the checkout info form is filled in for; handed to it in its arguments.
 */
enum class CheckoutFillInfoType {
    SHIPPING_ADDRESS_INITIAL,
}
