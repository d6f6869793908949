/*
 * Holds the navigation arguments for the order detail screen; fromBundle gets the OrderRepoModel
 * by delegating Bundle parsing to OrderDetailArgsParser.
 */
package com.zenrelin.order.detail

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zenrelin.data.shop.model.order.OrderRepoModel
import navargs.OrderDetailArgsParser

data class OrderDetailFragmentArgs(
    val order: OrderRepoModel,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs = OrderDetailArgsParser.parse(bundle)
    }
}
