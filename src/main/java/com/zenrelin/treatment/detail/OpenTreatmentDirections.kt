package com.zenrelin.treatment.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenrelin.china.R
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel

/**
 * Starts the treatment in the player, with the treatment ids to play after it; [treatmentId] is
 * the id the detail was opened with.
 */
data class OpenTreatmentDirections(
    val treatment: TreatmentRepoModel,
    val autoplayTreatmentIds: Array<String>?,
    val treatmentId: String,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_treatmentFragment_to_playback

    override fun getArguments(): Bundle = Bundle().apply {
        putParcelable("treatment", treatment)
        putStringArray("autoplayTreatmentIds", autoplayTreatmentIds)
    }
}
