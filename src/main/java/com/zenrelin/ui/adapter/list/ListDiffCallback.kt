package com.zenrelin.ui.adapter.list

import androidx.recyclerview.widget.d_2
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel

/**
 * Mode 0 asks the owning BaseListAdapter whether items match. Any other mode needs owner to be
 * another ListDiffCallback, and overrides its answer only when both items are
 * TreatmentPlanRepoModel.
 */
class ListDiffCallback(
    val oldData: ArrayList<out Any>,
    val newData: ArrayList<out Any>,
    val owner: Any,
    val mode: Int
) : d_2() {

    // Size of the old list.
    override fun i(): Int {
        return when (mode) {
            0 -> oldData.size
            else -> oldData.size
        }
    }

    // Size of the new list.
    override fun h(): Int {
        return when (mode) {
            0 -> newData.size
            else -> newData.size
        }
    }

    // Whether both positions hold the same item.
    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (mode) {
            0 -> (owner as BaseListAdapter).areItemsTheSame(oldData[oldItemPosition], newData[newItemPosition])
            else -> when (val oldItem = oldData[oldItemPosition]) {
                is TreatmentPlanRepoModel -> {
                    if (newData[newItemPosition] is TreatmentPlanRepoModel) {
                        // Two plans count as the same item when their ids are equal, even if other
                        // fields differ.
                        oldItem.id == (newData[newItemPosition] as TreatmentPlanRepoModel).id
                    }
                    else {
                        (owner as ListDiffCallback).b(oldItemPosition, newItemPosition)
                    }
                }

                // Other items are compared by the wrapped callback.
                else -> {
                    (owner as ListDiffCallback).b(oldItemPosition, newItemPosition)
                }
            }
        }
    }

    // Whether both positions hold unchanged contents; never true, so matching items are always rebound.
    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (mode) {
            0 -> {
                oldData[oldItemPosition]
                newData[newItemPosition]
                false
            }

            else -> false
        }
    }
}
