/*
 * Keeps one record in SharedPreferences about the last shown completed-plan-day modal: a plan id,
 * a day number and a date, packed into one space-separated string. Reads go through the delegate's
 * getStringFlow, using the schedulers passed to SharedPreferencesDelegate. Writes edit the
 * preferences directly with apply.
 */
package com.zenrelin.data.plans.local.source

import android.content.SharedPreferences
import com.zenrelin.common.local.source.delegate.LocalSourceDelegate
import com.zenrelin.common.local.source.delegate.SharedPreferencesDelegate
import W7.f_2
import api.ApiResponse
import java.util.Date
import io.reactivex.Scheduler

internal class TreatmentPlanLocalSourceImpl(
    private val preferences: SharedPreferences,
    subscribeScheduler: Scheduler,
    observeScheduler: Scheduler,
) : LocalSourceDelegate by SharedPreferencesDelegate(
    preferences = preferences,
    subscribeScheduler = subscribeScheduler,
    observeScheduler = observeScheduler,
), TreatmentPlanLocalSource {

    override fun getLastShownCompletedTreatmentPlanDayModalInfo(): f_2<ApiResponse<Triple<String, Long, Date>>> {
        // Both lambda arguments are ignored; the value is read again from the constructor's
        // preferences.
        return getStringFlow(KEY_LAST_SHOWN_COMPLETED_TREATMENT_PLAN_DAY_MODAL_INFO) { _: SharedPreferences, _: String ->
            // Stored as "<id> <number> <epoch millis>"; malformed entries read as null.
            preferences.getString(KEY_LAST_SHOWN_COMPLETED_TREATMENT_PLAN_DAY_MODAL_INFO, "")
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?.let { lastShownCompletedTreatmentPlanDayModalInfoString ->
                    val parts = Regex(" ").split(lastShownCompletedTreatmentPlanDayModalInfoString)
                    // For example, "p1 3 86400000" becomes Triple("p1", 3, Date(86400000)). Fewer
                    // than three parts, or a non-numeric number, throws, and the throw is caught
                    // here as null. Parts past the third are ignored.
                    runCatching {
                        Triple(parts[0], parts[1].toLong(), Date(parts[2].toLong()))
                    }.getOrNull()
                }
        }
    }

    /**
     * A planId containing a space shifts the parts on read, so that entry reads back as null.
     */
    override fun saveLastShownCompletedTreatmentPlanDayModalInfo(planId: String, day: Long, date: Date) {
        preferences.edit()
            .putString(KEY_LAST_SHOWN_COMPLETED_TREATMENT_PLAN_DAY_MODAL_INFO, "$planId $day ${date.time}")
            .apply()
    }

    override fun clear() {
        // This removes every key in this preferences instance, not only the modal entry.
        preferences.edit().clear().apply()
    }

    companion object {
        private const val KEY_LAST_SHOWN_COMPLETED_TREATMENT_PLAN_DAY_MODAL_INFO =
            "KEY_LAST_SHOWN_COMPLETED_TREATMENT_PLAN_DAY_MODAL_INFO"
    }
}
