// Stand-in for the customer's saved cards at the payment service (Stripe: billing, no account
// here). There are no saved cards unless a test's own call adds one.
package com.zenrelin.data.stripe

import com.zenrelin.data.stripe.net.model.response.CardNetModel

object SavedCards {
    private val cards = mutableListOf<CardNetModel>()

    fun list(): List<CardNetModel> = cards.toList()

    fun add(card: CardNetModel) {
        cards += card
    }

    fun clear() = cards.clear()
}
