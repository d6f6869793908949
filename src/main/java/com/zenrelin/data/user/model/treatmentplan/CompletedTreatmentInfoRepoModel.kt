/*
 * One completed treatment: its id, name, and when it was completed.
 */
package com.zenrelin.data.user.model.treatmentplan

import java.io.Serializable
import java.util.Date

data class CompletedTreatmentInfoRepoModel(
    val id: String,
    val name: String,
    val time: Date,
) : Serializable
