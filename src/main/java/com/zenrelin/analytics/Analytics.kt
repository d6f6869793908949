/*
 * Sends product analytics through an injected MixpanelApi. initialize() opts tracking in and
 * raises the initialized flag, setUser and reset set or clear the identity events are tied to, and
 * the named helpers build an event name and property map and pass them to trackEvent.
 */
package com.zenrelin.analytics

import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel
import mixpanel.MixpanelApi

/**
 * The app's product analytics, sent through Mixpanel. Mixpanel starts opted out, so nothing is
 * sent until initialize() is called once data collection may start.
 */
class Analytics(val mixpanelApi: MixpanelApi) {

    /**
     * Only initialize() sets it, so reading true means tracking has been opted in.
     */
    var initialized = false
        private set

    enum class Screen {
        PROFILE,
        CHANGE_PASSWORD,
    }

    fun initialize() {
        mixpanelApi.optInTracking()
        initialized = true
    }

    fun setUser(userId: String) {
        mixpanelApi.identify(userId, true)
    }

    fun reset() {
        mixpanelApi.reset()
    }

    /**
     * A non-null userId is identified before the event is sent; null skips identify and sends the
     * event alone.
     */
    fun track(userId: String?, event: String) {
        userId?.let { setUser(it) }
        mixpanelApi.track(event)
    }

    fun trackEvent(event: String, properties: Map<String, Any?>?) {
        // A null map is sent as an empty one, so trackScreen gives an event with no properties.
        mixpanelApi.trackMap(event, properties.orEmpty())
    }

    fun trackWithProperties(event: String, properties: Map<String, Any?>) = trackEvent(event, properties)

    fun trackDeviceSelected(device: String) = trackEvent("Device Selected", mapOf("device" to device))

    /**
     * For example PROFILE gives the event "Page View - PROFILE".
     */
    fun trackScreen(screen: Screen) = trackEvent("Page View - ${screen.name}", null)

    /**
     * A throwable with no message is reported with an empty message.
     */
    fun trackError(error: Throwable) = reportError(error.message.orEmpty())

    fun reportError(message: String) = trackEvent("Error", mapOf("message" to message))

    fun logPlanViewed(plan: TreatmentPlanRepoModel) =
        trackEvent("Plan - Viewed", planProperties(plan.id, plan.name, null))

    companion object {
        // JvmStatic lets Java call this on the class; all three keys are always present, null
        // values kept, as logPlanViewed's null date shows.
        @JvmStatic
        fun planProperties(planId: Any?, planName: Any?, date: Any?): Map<String, Any?> =
            mapOf("plan_id" to planId, "plan_name" to planName, "date" to date)
    }
}
