/*
 * Rebuilds a SimpleDialogBuilder from a parcel by reading fields in exactly the order
 * writeToParcel writes them, so a change to one order must be mirrored in the other. Booleans
 * travel as bytes, and nullable paddings travel as ints with Int.MIN_VALUE meaning null.
 */
package com.zenrelin.ui.dialog.simple

import android.os.Parcel
import android.os.Parcelable
import com.zenrelin.ui.dialog.simple.SimpleDialogFragment.SimpleDialogBuilder
import text.fromNullable

class SimpleDialogBuilderCreator : Parcelable.Creator<SimpleDialogBuilder> {
	override fun createFromParcel(parcel: Parcel): SimpleDialogBuilder {
		return SimpleDialogBuilder().apply {
			imageRes = parcel.readInt()
			titleRes = parcel.readInt()
			title = parcel.readString().fromNullable()
			descriptionRes = parcel.readInt()
			description = parcel.readString().fromNullable()
			bottomButtonTextRes = parcel.readInt()
			bottomButtonText = parcel.readString().fromNullable()
			topButtonTextRes = parcel.readInt()
			topButtonText = parcel.readString().fromNullable()
			cancelable = parcel.readByte().toInt() != 0
			showCloseButton = parcel.readByte().toInt() != 0
			// A padding saved as null was written as Int.MIN_VALUE and comes back null here; 16
			// comes back as 16.
			paddingTop = parcel.readInt().takeIf { it != Int.MIN_VALUE }
			paddingBottom = parcel.readInt().takeIf { it != Int.MIN_VALUE }
			paddingStart = parcel.readInt().takeIf { it != Int.MIN_VALUE }
			paddingEnd = parcel.readInt().takeIf { it != Int.MIN_VALUE }
			descriptionPadding = parcel.readInt().takeIf { it != Int.MIN_VALUE }
		}
	}
	
	override fun newArray(size: Int): Array<SimpleDialogBuilder?> {
		return arrayOfNulls<SimpleDialogBuilder>(size)
	}
}
