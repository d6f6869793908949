/*
 * Holds the arguments for the navigation action from the address list to the checkout info screen
 * and packs them into a Bundle under fixed string keys. getActionId gives the action resource id,
 * and getArguments builds a new Bundle on each call. For the two object-typed fields, it picks
 * Parcelable or Serializable storage by checking their classes at runtime.
 */
package com.zenrelin.addresslist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zenrelin.checkout.info.CheckoutFillInfoType
import com.zenrelin.china.R
import com.zenrelin.data.stripe.model.card.CardRepoModel
import java.io.Serializable

data class ActionAddressListFragmentToCheckoutInfoFragment(
  public val title: String,
  public val checkoutFillType: CheckoutFillInfoType,
  public val editCard: CardRepoModel? = null,
  public val editAddressId: String? = null,
  public val actionButtonCustomTitle: String? = null,
  public val isTopLabelVisible: Boolean = true,
  public val isCartIconVisible: Boolean = true
) : NavDirections {
  override public fun getActionId(): Int = R.id.action_addressListFragment_to_checkoutInfoFragment

  override public fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("title", this.title)
      // The check is made on the class, not the value, so every call takes the same branch.
      if (Parcelable::class.java.isAssignableFrom(CheckoutFillInfoType::class.java)) {
        result.putParcelable("checkoutFillType", this.checkoutFillType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CheckoutFillInfoType::class.java)) {
        result.putSerializable("checkoutFillType", this.checkoutFillType as Serializable)
      } else {
        throw UnsupportedOperationException(CheckoutFillInfoType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null editCard is stored as null. If CardRepoModel is neither Parcelable nor
      // Serializable, the key is left out, whereas checkoutFillType throws instead.
      if (Parcelable::class.java.isAssignableFrom(CardRepoModel::class.java)) {
        result.putParcelable("editCard", this.editCard as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CardRepoModel::class.java)) {
        result.putSerializable("editCard", this.editCard as Serializable?)
      }
      // Null strings are still put under their keys, so these keys are present even when the
      // values are absent.
      result.putString("editAddressId", this.editAddressId)
      result.putString("actionButtonCustomTitle", this.actionButtonCustomTitle)
      result.putBoolean("isTopLabelVisible", this.isTopLabelVisible)
      result.putBoolean("isCartIconVisible", this.isCartIconVisible)
      return result
    }
}
