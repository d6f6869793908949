package com.zenrelin.data.stripe.model.card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A saved payment card as the app keeps it; a checkout info form may be opened to edit one.
 */
@Parcelize
data class CardRepoModel(
    val id: String,
    val brand: String,
    val last4: String,
) : Parcelable
