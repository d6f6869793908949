/*
 * Rebuilds the order detail's arguments from a Bundle and fails at once when the order is absent.
 */
package navargs

import android.os.Bundle
import com.zenrelin.data.shop.model.order.OrderRepoModel
import com.zenrelin.order.detail.OrderDetailFragmentArgs

/**
 * Reads the order detail's arguments: the order, required.
 */
object OrderDetailArgsParser {
    fun parse(bundle: Bundle): OrderDetailFragmentArgs {
        // The Bundle needs the model's class loader to unparcel an OrderRepoModel.
        bundle.classLoader = OrderRepoModel::class.java.classLoader
        val order = requireNotNull(bundle.getParcelable<OrderRepoModel>("order")) { "Argument \"order\" is missing" }
        return OrderDetailFragmentArgs(order)
    }
}
